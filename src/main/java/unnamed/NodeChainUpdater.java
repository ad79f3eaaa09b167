/*
 * Keeps a tree of dk0 nodes under a root kk0 and routes events through it. update walks a list of
 * modifier nodes from the root, reusing a child whose node equals the current element and
 * otherwise appending new nodes, and each visited or created node records the id through k().b.
 * dispatch runs the root's a, f and e steps for an event against the owner coordinates, and clear
 * and flush forward to the root.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutCoordinates;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;

public final class NodeChainUpdater {
    public static final int $stable = Zh0.d;
    public final LayoutCoordinates owner;
    public final kk0 pending;

    public NodeChainUpdater(LayoutCoordinates owner) {
        this.owner = owner;
        this.pending = new kk0();
    }

    // reuses existing nodes along the path while they match, then appends new nodes
    public final void update(long id, List<? extends Modifier.c> list) {
        dk0 found;
        kk0 parent = this.pending;
        int size = list.size();
        boolean matching = true;
        for (int i = 0; i < size; i++) {
            Modifier.c node = list.get(i);
            // After the first element with no match, matching stays false, so every later element
            // becomes a new node under the previously created one.
            if (matching) {
                Zh0 children = parent.g();
                int count = children.m();
                if (count > 0) {
                    Object[] items = children.l();
                    int i2 = 0;
                    while (true) {
                        found = (dk0) items[i2];
                        // The first child whose node equals this one by Intrinsics.areEqual is reused.
                        if (Intrinsics.areEqual(found.j(), node)) {
                            break;
                        }
                        i2++;
                        if (i2 >= count) {
                            found = null;
                            break;
                        }
                    }
                } else {
                    found = null;
                }
                dk0 existing = found;
                if (existing != null) {
                    existing.m();
                    existing.k().b(id);
                    parent = existing;
                    continue;
                } else {
                    matching = false;
                }
            }
            dk0 created = new dk0(node);
            created.k().b(id);
            parent.g().b(created);
            parent = created;
        }
    }

    public final boolean dispatch(dZ event, boolean flag) {
        // If the root's a step returns false, f and e are skipped and the event counts as not
        // dispatched.
        if (!this.pending.a(event.a(), this.owner, event, flag)) {
            return false;
        }
        boolean dispatched = this.pending.f(event.a(), this.owner, event, flag);
        // e runs even when f already returned true, because it is evaluated before dispatched in
        // the expression.
        return this.pending.e(event) || dispatched;
    }

    public final void clear() {
        this.pending.d();
        this.pending.c();
    }

    public final void flush() {
        this.pending.h();
    }
}
