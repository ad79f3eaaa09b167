/*
 * Identifies navigation destinations, each carrying a route string fixed once in its constructor.
 * Keys for a persona append the id to a prefix, GroupChatKey appends the comma-joined ids, and
 * keys without arguments use a fixed route and expose one INSTANCE. Equality and hashing look only
 * at the subclass's own field, or at the class alone for the argument-free keys; route itself is
 * never compared, though it is derived from those same fields. The toString forms use short names
 * that differ from the routes, such as Diary for the "diary_sub/" route.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;

public abstract class ScreenKey {
    public static final Companion Companion = new Companion(null);
    /**
     * Built once at construction; later changes to a key's data do not alter it.
     */
    public final String route;

    public ScreenKey(String route) {
        this.route = route;
    }

    /**
     * The marker parameter is ignored; this simply delegates to the one-argument constructor.
     */
    public ScreenKey(String str, DefaultConstructorMarker defaultConstructorMarker) {
        this(str);
    }

    public final String getRoute() {
        return this.route;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public Companion() {
        }
    }

    public static final class DiaryKey extends ScreenKey {
        public final String personaId;

        public DiaryKey(String personaId) {
            // "p1" gives route "diary_sub/p1". A null id gives "diary_sub/null" through string
            // concatenation, but hashCode then throws NullPointerException, so the id must be
            // non-null.
            super("diary_sub/" + personaId, null);
            this.personaId = personaId;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Since each key class is final, a DiaryKey never equals a key of another class, even
            // one holding the same persona id.
            if (!(obj instanceof DiaryKey)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.personaId, ((DiaryKey) obj).personaId)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // Hash follows personaId alone, matching equals.
            return this.personaId.hashCode();
        }

        public String toString() {
            return "Diary(personaId=" + this.personaId + ")";
        }
    }

    public static final class WeeklyReportKey extends ScreenKey {
        public final String personaId;

        public WeeklyReportKey(String personaId) {
            // "p1" gives route "weekly_report/p1"; the id must be non-null for hashCode.
            super("weekly_report/" + personaId, null);
            this.personaId = personaId;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof WeeklyReportKey)) {
                return false;
            }
            // Only personaId is compared, and areEqual handles a null on either side.
            if (!Intrinsics.areEqual(this.personaId, ((WeeklyReportKey) obj).personaId)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return this.personaId.hashCode();
        }

        public String toString() {
            return "WeeklyReport(personaId=" + this.personaId + ")";
        }
    }

    public static final class LifeStatusKey extends ScreenKey {
        public final String personaId;

        public LifeStatusKey(String personaId) {
            // "p1" gives route "life_status/p1"; equality and hash follow personaId alone.
            super("life_status/" + personaId, null);
            this.personaId = personaId;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof LifeStatusKey)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.personaId, ((LifeStatusKey) obj).personaId)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return this.personaId.hashCode();
        }

        public String toString() {
            return "LifeStatus(personaId=" + this.personaId + ")";
        }
    }

    public static final class LifeLedgerKey extends ScreenKey {
        public final String personaId;

        public LifeLedgerKey(String personaId) {
            // "p1" gives route "life_ledger/p1"; the id must be non-null for hashCode.
            super("life_ledger/" + personaId, null);
            this.personaId = personaId;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof LifeLedgerKey)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.personaId, ((LifeLedgerKey) obj).personaId)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return this.personaId.hashCode();
        }

        public String toString() {
            return "LifeLedger(personaId=" + this.personaId + ")";
        }
    }

    public static final class LifeGoalsKey extends ScreenKey {
        public final String personaId;

        public LifeGoalsKey(String personaId) {
            // "p1" gives route "life_goals/p1"; equality and hash follow personaId alone.
            super("life_goals/" + personaId, null);
            this.personaId = personaId;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof LifeGoalsKey)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.personaId, ((LifeGoalsKey) obj).personaId)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return this.personaId.hashCode();
        }

        public String toString() {
            return "LifeGoals(personaId=" + this.personaId + ")";
        }
    }

    public static final class GroupChatKey extends ScreenKey {
        /**
         * A raw List: it is kept as given and is the basis of equals and hashCode.
         */
        public final List personaIds;

        public GroupChatKey(List personaIds) {
            // Ids are joined with ",". ["a","b"] gives "group_chat/a,b", and an empty personaIds gives
            // "group_chat/". An id that contains a comma makes two different lists share a route:
            // ["a,b"] and ["a","b"] both give "group_chat/a,b".
            super("group_chat/" + CollectionsKt.joinToString(personaIds, ",", "", "", -1, "...", null), null);
            // The route is computed from the list at this moment, so changing the list afterwards
            // changes equals and hashCode but not the route.
            this.personaIds = personaIds;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof GroupChatKey)) {
                return false;
            }
            // List equality depends on order: ["a","b"] and ["b","a"] are different keys, and
            // their routes differ too.
            if (!Intrinsics.areEqual(this.personaIds, ((GroupChatKey) obj).personaIds)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return this.personaIds.hashCode();
        }

        public String toString() {
            return "GroupChat(personaIds=" + this.personaIds + ")";
        }
    }

    public static final class LifeDayKey extends ScreenKey {
        public final String personaId;

        public LifeDayKey(String personaId) {
            // "p1" gives route "life_day/p1"; the id must be non-null for hashCode.
            super("life_day/" + personaId, null);
            this.personaId = personaId;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof LifeDayKey)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.personaId, ((LifeDayKey) obj).personaId)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return this.personaId.hashCode();
        }

        public String toString() {
            return "LifeDay(personaId=" + this.personaId + ")";
        }
    }

    public static final class TimelineKey extends ScreenKey {
        public final String personaId;

        public TimelineKey(String personaId) {
            // "p1" gives route "timeline/p1"; equality and hash follow personaId alone.
            super("timeline/" + personaId, null);
            this.personaId = personaId;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof TimelineKey)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.personaId, ((TimelineKey) obj).personaId)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return this.personaId.hashCode();
        }

        public String toString() {
            return "Timeline(personaId=" + this.personaId + ")";
        }
    }

    public static final class PostcardKey extends ScreenKey {
        public final String personaId;

        public PostcardKey(String personaId) {
            // "p1" gives route "postcard/p1"; the id must be non-null for hashCode.
            super("postcard/" + personaId, null);
            this.personaId = personaId;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof PostcardKey)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.personaId, ((PostcardKey) obj).personaId)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return this.personaId.hashCode();
        }

        public String toString() {
            return "Postcard(personaId=" + this.personaId + ")";
        }
    }

    public static final class GroupChatListKey extends ScreenKey {
        /**
         * The constructor is public, so other instances can exist, but equals below treats every
         * GroupChatListKey as equal to INSTANCE.
         */
        public static final GroupChatListKey INSTANCE = new GroupChatListKey();

        public GroupChatListKey() {
            super("group_chat_list", null);
        }

        public boolean equals(Object obj) {
            return this == obj || (obj instanceof GroupChatListKey);
        }

        public int hashCode() {
            // A fixed value keeps the hash consistent with equals, since all instances compare
            // equal.
            return -101804288;
        }

        public String toString() {
            return "GroupChatList";
        }
    }

    public static final class TopUpKey extends ScreenKey {
        public static final TopUpKey INSTANCE = new TopUpKey();

        public TopUpKey() {
            super("top_up", null);
        }

        public boolean equals(Object obj) {
            // Equality is by class alone, so any TopUpKey equals INSTANCE.
            return this == obj || (obj instanceof TopUpKey);
        }

        public int hashCode() {
            return 728835355;
        }

        public String toString() {
            return "TopUp";
        }
    }

    public static final class AccountConsoleKey extends ScreenKey {
        public static final AccountConsoleKey INSTANCE = new AccountConsoleKey();

        public AccountConsoleKey() {
            super("account_console", null);
        }

        public boolean equals(Object obj) {
            // Any AccountConsoleKey equals any other, and the constant hash below matches that.
            return this == obj || (obj instanceof AccountConsoleKey);
        }

        public int hashCode() {
            return 1999675519;
        }

        public String toString() {
            return "AccountConsole";
        }
    }

    public static final class MembershipKey extends ScreenKey {
        public static final MembershipKey INSTANCE = new MembershipKey();

        public MembershipKey() {
            super("membership", null);
        }

        public boolean equals(Object obj) {
            // Equality is by class alone; the route "membership" never changes.
            return this == obj || (obj instanceof MembershipKey);
        }

        public int hashCode() {
            return -1750670229;
        }

        public String toString() {
            return "Membership";
        }
    }

    public static final class MbtiKey extends ScreenKey {
        public final String personaId;

        public MbtiKey(String personaId) {
            // "p1" gives route "mbti/p1"; equality and hash follow personaId alone.
            super("mbti/" + personaId, null);
            this.personaId = personaId;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof MbtiKey)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.personaId, ((MbtiKey) obj).personaId)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return this.personaId.hashCode();
        }

        public String toString() {
            return "Mbti(personaId=" + this.personaId + ")";
        }
    }

    public static final class TaiYiKey extends ScreenKey {
        public static final TaiYiKey INSTANCE = new TaiYiKey();

        public TaiYiKey() {
            super("taiyi", null);
        }

        public boolean equals(Object obj) {
            // Equality is by class alone; the constant hash below stays consistent with it.
            return this == obj || (obj instanceof TaiYiKey);
        }

        public int hashCode() {
            return 728411671;
        }

        public String toString() {
            return "TaiYi";
        }
    }
}
