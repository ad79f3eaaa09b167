/*
 * Declares a suspending chat data source seen from Java: each fetch, send, update and delete takes
 * a Kotlin Continuation and returns Object, while observeMessages returns a Flow instead.
 * SendMessageDefaults fills in sendMessage's default arguments from a bit mask and then calls the
 * implementation.
 */
package unnamed;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

public interface ChatRepository {
    Object deleteMessage(long value, Continuation continuation);

    Object fetchAll(Continuation continuation);

    Object fetchBatch(String id, int count, Continuation continuation);

    Object fetchCount(String id, int count, boolean flag, Continuation continuation);

    Object fetchLatest(String id, Continuation continuation);

    Object fetchMessages(String id, Continuation continuation);

    Object fetchPage(String id, int count, Continuation continuation);

    Object fetchProfile(String id, Continuation continuation);

    Object fetchRange(String id, long value, int count, Continuation continuation);

    Object fetchSession(String id, Continuation continuation);

    Object fetchSummary(String id, Continuation continuation);

    Object fetchUnread(String id, Continuation continuation);

    Object fetchWindow(String id, long value, Continuation continuation);

    Flow observeMessages(String id);

    Object sendMessage(String id, String text, boolean first, boolean second, String label, boolean third, String note,
            Long value, Continuation continuation);

    Object updateMessage(String id, ChatMessage chatMessage, Continuation continuation);

    public static abstract class SendMessageDefaults {
        /**
         * Bits 8, 16, 32, 64 and 128 of mask mark second, label, third, note and value as omitted,
         * and each omitted one becomes false or null. For example, mask 24 (8 plus 16) passes
         * second as false and label as null and keeps the rest. No bit is read for id, text or
         * first, so those pass through unchanged.
         */
        public static Object sendMessage(ChatRepository chatRepository, String id, String text,
                boolean first, boolean second, String label, boolean third, String note, Long value, Continuation continuation,
                int mask, Object marker) {
            // A non-null marker signals a super call with default arguments, which this helper
            // rejects by throwing.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: sendMessage");
            }
            return chatRepository.sendMessage(id, text, first, (mask & 8) != 0 ? false : second, (mask & 16) != 0 ? null : label,
                    (mask & 32) != 0 ? false : third, (mask & 64) != 0 ? null : note, (mask & 128) != 0 ? null : value,
                    continuation);
        }
    }
}
