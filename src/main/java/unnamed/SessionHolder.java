/*
 * Wraps an ObserverModifierNode as a Compose OwnerScope that is valid only while the node's
 * Modifier.Node is attached. ACTION is ActionCallback, which checks that validity before calling
 * onObservedReadsChanged, so passing a holder to ACTION notifies the node only while it is
 * attached.
 */
package unnamed;

import androidx.compose.ui.node.ObserverModifierNode;
import androidx.compose.ui.node.OwnerScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Wraps one ObserverModifierNode session. ACTION is the ActionCallback singleton, reachable through both the static
 * getter and the companion.
 */
public final class SessionHolder implements OwnerScope {
    public static final Companion Companion = new Companion(null);
    public static final int LIMIT = 8;
    public static final Function1<SessionHolder, Unit> ACTION = ActionCallback.INSTANCE;
    /**
     * The wrapped node, fixed for the life of the holder.
     */
    public final ObserverModifierNode session;

    public SessionHolder(ObserverModifierNode session) {
        this.session = session;
    }

    public static final Function1 getDefaultCallback() {
        return ACTION;
    }

    @Override
    public boolean isValidOwnerScope() {
        // Attachment is read live on each call, so the holder turns invalid as soon as its node
        // detaches, with no state kept here.
        return this.session.getNode().isAttached();
    }

    public final ObserverModifierNode getSession() {
        return this.session;
    }

    public static final class Companion {
        public Companion() {
        }

        public final Function1<SessionHolder, Unit> getDefaultCallback() {
            return SessionHolder.getDefaultCallback();
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
