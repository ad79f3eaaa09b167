/*
 * Holds sixteen immutable values describing one message send: identifiers, text and attachments,
 * settings, recall context, safety intensity, a coroutine scope, four Function1 callbacks and an
 * optional stop check. The primary constructor null-checks the required values and assigns every
 * field. The mask constructor fills defaults and then delegates to the primary one. equals,
 * hashCode and toString all cover every field in declaration order, so two requests match only
 * when all sixteen values match.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import java.util.List;

public final class SendMessageRequest {
    public final String personaId;
    /**
     * May be null. It is not checked, and equals and hashCode treat null as a valid value.
     */
    public final Persona persona;
    public final String text;
    /**
     * Nullable, and null when its default is used.
     */
    public final String stickerId;
    /**
     * Never null. It defaults to an empty list, so code can iterate it without a null check.
     */
    public final List pendingImages;
    /**
     * Nullable, like pendingFileName. The two are set independently, so either one can be null
     * while the other is not.
     */
    public final String pendingFileContent;
    public final String pendingFileName;
    public final AppSettings settings;
    /**
     * Nullable, and defaults to null.
     */
    public final String recallContext;
    /**
     * Required. It defaults to SafetyIntensity.getZero().
     */
    public final SafetyIntensity safetyIntensity;
    public final CoroutineScope scope;
    /**
     * The four Function1 callbacks are non-null. Each defaults to a shared no-op singleton, so
     * they can be invoked without a check.
     */
    public final Function1 onStreamingUpdate;
    public final Function1 onStreamingState;
    public final Function1 onUserMessageSaved;
    public final Function1 onSystemMessage;
    /**
     * The only nullable callback. Its default is null, not a no-op, so callers must check before
     * invoking it.
     */
    public final Function0 shouldStop;

    /**
     * Checks ten arguments: personaId, text, pendingImages, settings, safetyIntensity, scope and
     * the four Function1 callbacks. A null in any of them throws before any field is assigned.
     * persona, stickerId, both pending-file strings, recallContext and shouldStop may be null.
     */
    public SendMessageRequest(String personaId, Persona persona, String text, String stickerId, List pendingImages, String pendingFileContent, String pendingFileName, AppSettings settings, String recallContext, SafetyIntensity safetyIntensity, CoroutineScope scope, Function1 onStreamingUpdate, Function1 onStreamingState, Function1 onUserMessageSaved, Function1 onSystemMessage, Function0 shouldStop) {
        Intrinsics.checkNotNullParameter(personaId, "personaId");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(pendingImages, "pendingImages");
        Intrinsics.checkNotNullParameter(settings, "settings");
        Intrinsics.checkNotNullParameter(safetyIntensity, "safetyIntensity");
        Intrinsics.checkNotNullParameter(scope, "scope");
        Intrinsics.checkNotNullParameter(onStreamingUpdate, "onStreamingUpdate");
        Intrinsics.checkNotNullParameter(onStreamingState, "onStreamingState");
        Intrinsics.checkNotNullParameter(onUserMessageSaved, "onUserMessageSaved");
        Intrinsics.checkNotNullParameter(onSystemMessage, "onSystemMessage");
        this.personaId = personaId;
        this.persona = persona;
        this.text = text;
        this.stickerId = stickerId;
        this.pendingImages = pendingImages;
        this.pendingFileContent = pendingFileContent;
        this.pendingFileName = pendingFileName;
        this.settings = settings;
        this.recallContext = recallContext;
        this.safetyIntensity = safetyIntensity;
        this.scope = scope;
        this.onStreamingUpdate = onStreamingUpdate;
        this.onStreamingState = onStreamingState;
        this.onUserMessageSaved = onUserMessageSaved;
        this.onSystemMessage = onSystemMessage;
        this.shouldStop = shouldStop;
    }

    /* Substitutes the default value for every parameter whose bit is set in the mask. */
    public SendMessageRequest(String personaId, Persona persona, String text, String stickerId, List pendingImages, String pendingFileContent, String pendingFileName, AppSettings settings, String recallContext, SafetyIntensity safetyIntensity, CoroutineScope scope, Function1 onStreamingUpdate, Function1 onStreamingState, Function1 onUserMessageSaved, Function1 onSystemMessage, Function0 shouldStop, int mask, DefaultConstructorMarker marker) {
        // Each bit matches a parameter position counted from zero. For example, 8 is stickerId,
        // 512 is safetyIntensity and 32768 is shouldStop. Positions 0, 1, 2, 7 and 10 (personaId,
        // persona, text, settings, scope) have no default. A mask of 48 (16 + 32) swaps in an
        // empty pendingImages and a null pendingFileContent and keeps the rest. A null passed for
        // a checked parameter is fine when its bit is set, because the default replaces it before
        // the checks run.
        this(personaId, persona, text, (mask & 8) != 0 ? null : stickerId, (mask & 16) != 0 ? CollectionsKt.emptyList() : pendingImages, (mask & 32) != 0 ? null : pendingFileContent, (mask & 64) != 0 ? null : pendingFileName, settings, (mask & 256) != 0 ? null : recallContext, (mask & 512) != 0 ? SafetyIntensity.getZero() : safetyIntensity, scope, (mask & 2048) != 0 ? NoOpStringCallback.INSTANCE : onStreamingUpdate, (mask & 4096) != 0 ? NoOpBooleanCallback.INSTANCE : onStreamingState, (mask & 8192) != 0 ? NoOpMessageCallback.INSTANCE : onUserMessageSaved, (mask & 16384) != 0 ? NoOpSystemMessageCallback.INSTANCE : onSystemMessage, (mask & 32768) != 0 ? null : shouldStop);
    }

    public final Function1 getOnStreamingState() {
        return this.onStreamingState;
    }

    public final Function1 getOnStreamingUpdate() {
        return this.onStreamingUpdate;
    }

    public final Function1 getOnSystemMessage() {
        return this.onSystemMessage;
    }

    public final Function1 getOnUserMessageSaved() {
        return this.onUserMessageSaved;
    }

    public final String getPendingFileContent() {
        return this.pendingFileContent;
    }

    public final String getPendingFileName() {
        return this.pendingFileName;
    }

    public final List getPendingImages() {
        return this.pendingImages;
    }

    public final Persona getPersona() {
        return this.persona;
    }

    public final String getPersonaId() {
        return this.personaId;
    }

    public final String getRecallContext() {
        return this.recallContext;
    }

    public final SafetyIntensity getSafetyIntensity() {
        return this.safetyIntensity;
    }

    public final CoroutineScope getScope() {
        return this.scope;
    }

    public final AppSettings getSettings() {
        return this.settings;
    }

    /**
     * Unlike the Function1 getters, this one can return null.
     */
    public final Function0 getShouldStop() {
        return this.shouldStop;
    }

    /**
     * Can return null, as can the getters for persona, the pending file, and recallContext.
     */
    public final String getStickerId() {
        return this.stickerId;
    }

    public final String getText() {
        return this.text;
    }

    /**
     * Identity is the fast path. Otherwise the other object must be a SendMessageRequest.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SendMessageRequest)) {
            return false;
        }
        SendMessageRequest sendMessageRequest = (SendMessageRequest) obj;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals. Scope and
        // callbacks therefore compare by their own equals, so the shared no-op singletons match
        // each other, and other callbacks match only if their equals says so.
        if (!Intrinsics.areEqual(this.personaId, sendMessageRequest.personaId) || !Intrinsics.areEqual(this.persona, sendMessageRequest.persona) || !Intrinsics.areEqual(this.text, sendMessageRequest.text) || !Intrinsics.areEqual(this.stickerId, sendMessageRequest.stickerId) || !Intrinsics.areEqual(this.pendingImages, sendMessageRequest.pendingImages) || !Intrinsics.areEqual(this.pendingFileContent, sendMessageRequest.pendingFileContent) || !Intrinsics.areEqual(this.pendingFileName, sendMessageRequest.pendingFileName) || !Intrinsics.areEqual(this.settings, sendMessageRequest.settings) || !Intrinsics.areEqual(this.recallContext, sendMessageRequest.recallContext) || !Intrinsics.areEqual(this.safetyIntensity, sendMessageRequest.safetyIntensity) || !Intrinsics.areEqual(this.scope, sendMessageRequest.scope) || !Intrinsics.areEqual(this.onStreamingUpdate, sendMessageRequest.onStreamingUpdate) || !Intrinsics.areEqual(this.onStreamingState, sendMessageRequest.onStreamingState) || !Intrinsics.areEqual(this.onUserMessageSaved, sendMessageRequest.onUserMessageSaved) || !Intrinsics.areEqual(this.onSystemMessage, sendMessageRequest.onSystemMessage) || !Intrinsics.areEqual(this.shouldStop, sendMessageRequest.shouldStop)) {
            return false;
        }
        return true;
    }

    /**
     * Folds fields in declaration order as h = h * 31 + fieldHash, starting from personaId's hash.
     * A null nullable field adds 0. For example, a personaId hash of 1 and a null persona give 31
     * before text is folded in. Required fields call hashCode directly and rely on the
     * constructor's checks.
     */
    public final int hashCode() {
        int hash1 = this.personaId.hashCode() * 31;
        Persona persona = this.persona;
        int hash2 = (this.text.hashCode() + ((hash1 + (persona != null ? persona.hashCode() : 0)) * 31)) * 31;
        String stickerId = this.stickerId;
        int hash3 = (this.pendingImages.hashCode() + ((hash2 + (stickerId != null ? stickerId.hashCode() : 0)) * 31)) * 31;
        String pendingFileContent = this.pendingFileContent;
        int hash4 = (hash3 + (pendingFileContent != null ? pendingFileContent.hashCode() : 0)) * 31;
        String pendingFileName = this.pendingFileName;
        int hash5 = (this.settings.hashCode() + ((hash4 + (pendingFileName != null ? pendingFileName.hashCode() : 0)) * 31)) * 31;
        String recallContext = this.recallContext;
        int hash6 = (this.onSystemMessage.hashCode() + ((this.onUserMessageSaved.hashCode() + ((this.onStreamingState.hashCode() + ((this.onStreamingUpdate.hashCode() + ((this.scope.hashCode() + ((this.safetyIntensity.hashCode() + ((hash5 + (recallContext != null ? recallContext.hashCode() : 0)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31;
        Function0 shouldStop = this.shouldStop;
        return hash6 + (shouldStop != null ? shouldStop.hashCode() : 0);
    }

    /**
     * Prints SendMessageRequest(personaId=..., ...) with fields in declaration order. Null fields
     * appear as the text null, and callbacks print through their own toString.
     */
    public final String toString() {
        String personaId = this.personaId;
        Persona persona = this.persona;
        String text = this.text;
        String stickerId = this.stickerId;
        List pendingImages = this.pendingImages;
        String pendingFileContent = this.pendingFileContent;
        String pendingFileName = this.pendingFileName;
        AppSettings settings = this.settings;
        String recallContext = this.recallContext;
        SafetyIntensity safetyIntensity = this.safetyIntensity;
        CoroutineScope scope = this.scope;
        Function1 onStreamingUpdate = this.onStreamingUpdate;
        Function1 onStreamingState = this.onStreamingState;
        Function1 onUserMessageSaved = this.onUserMessageSaved;
        Function1 onSystemMessage = this.onSystemMessage;
        Function0 shouldStop = this.shouldStop;
        StringBuilder builder = new StringBuilder("SendMessageRequest(personaId=");
        builder.append(personaId);
        builder.append(", persona=");
        builder.append(persona);
        builder.append(", text=");
        builder.append(text);
        builder.append(", stickerId=");
        builder.append(stickerId);
        builder.append(", pendingImages=");
        // The whole list and the full pendingFileContent below are appended, so the output grows
        // with the attachments.
        builder.append(pendingImages);
        builder.append(", pendingFileContent=");
        builder.append(pendingFileContent);
        builder.append(", pendingFileName=");
        builder.append(pendingFileName);
        builder.append(", settings=");
        builder.append(settings);
        builder.append(", recallContext=");
        builder.append(recallContext);
        builder.append(", safetyIntensity=");
        builder.append(safetyIntensity);
        builder.append(", scope=");
        builder.append(scope);
        builder.append(", onStreamingUpdate=");
        builder.append(onStreamingUpdate);
        builder.append(", onStreamingState=");
        builder.append(onStreamingState);
        builder.append(", onUserMessageSaved=");
        builder.append(onUserMessageSaved);
        builder.append(", onSystemMessage=");
        builder.append(onSystemMessage);
        builder.append(", shouldStop=");
        builder.append(shouldStop);
        builder.append(")");
        return builder.toString();
    }
}
