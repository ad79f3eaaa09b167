/*
 * Defines the two purchasable plans as singleton subclasses. Each carries a string key, title,
 * subtitle and detail resource ids, an amount and a price in cents. ALL exposes them in a fixed
 * order, and the companion resolves an id string to a plan, first through legacy aliases and then
 * by key, returning null when nothing matches.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import chat.anai.app.R;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;

public abstract class PlanType {
    public static final Companion Companion = new Companion(null);
    /**
     * Read-only two-element view backed by a switch; AbstractList rejects add and set, so the list
     * of plans cannot change at runtime.
     */
    public static final List<PlanType> ALL = new AbstractList<PlanType>() {
        @Override
        public PlanType get(int index) {
            switch (index) {
                case 0:
                    return PlanType.Flash39.INSTANCE;
                case 1:
                    return Glm129.INSTANCE;
                default:
                    // Mirrors the bounds message of standard lists for any index other than 0 or
                    // 1.
                    throw new IndexOutOfBoundsException("Index: " + index + ", Size: 2");
            }
        }

        @Override
        public int size() {
            return 2;
        }
    };
    public final int amount;
    public final String key;
    public final int priceCents;
    public final int subtitleRes;
    public final int titleRes;
    public final int detailRes;

    public static final class Flash39 extends PlanType {
        public static final Flash39 INSTANCE = new Flash39();

        public Flash39() {
            // Arguments are key, title, amount, price in cents, subtitle and detail, so this plan
            // has amount 39 and price 3900.
            super("flash_39", R.string.flash39Title, 39, 3900, R.string.flash39Subtitle, R.string.flash39Detail, null);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Flash39)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return -838518668;
        }

        @Override
        public String toString() {
            return "Flash39";
        }
    }

    public static final class Glm129 extends PlanType {
        public static final Glm129 INSTANCE = new Glm129();

        public Glm129() {
            // Same argument order as Flash39: key glm_129, amount 129, price 13900 cents.
            super("glm_129", R.string.glm129Title, 129, 13900, R.string.glm129Subtitle, R.string.glm129Detail, null);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Glm129)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return 140419890;
        }

        @Override
        public String toString() {
            return "Glm129";
        }
    }

    public static final List<PlanType> allPlans() {
        return ALL;
    }

    public final int getAmount() {
        return this.amount;
    }

    public final int getDetailRes() {
        return this.detailRes;
    }

    public final String getKey() {
        return this.key;
    }

    public final int getSubtitleRes() {
        return this.subtitleRes;
    }

    public final int getTitleRes() {
        return this.titleRes;
    }

    public PlanType(String key, int titleRes, int amount, int priceCents, int subtitleRes, int detailRes, DefaultConstructorMarker marker) {
        // The marker only distinguishes this signature and is dropped.
        this(key, titleRes, amount, priceCents, subtitleRes, detailRes);
    }

    public PlanType(String key, int titleRes, int amount, int priceCents, int subtitleRes, int detailRes) {
        this.key = key;
        this.titleRes = titleRes;
        this.amount = amount;
        this.priceCents = priceCents;
        this.subtitleRes = subtitleRes;
        this.detailRes = detailRes;
    }

    public static final class Companion {
        public Companion() {
        }

        // Legacy ids map to the current plans; anything else is matched by key.
        public final PlanType findById(String id) {
            Object next;
            // A null id throws before the alias checks run.
            Intrinsics.checkNotNullParameter(id, "id");
            // Aliases are checked before the scan, so they take precedence even if a plan key were
            // ever equal to one of them.
            if (Intrinsics.areEqual(id, "good_morning")) {
                return PlanType.Flash39.INSTANCE;
            }
            if (Intrinsics.areEqual(id, "long_night")) {
                return PlanType.Glm129.INSTANCE;
            }
            // Linear scan of ALL that returns the first plan whose key equals id, or null if none
            // does; glm_129 gives Glm129, and an unknown id gives null.
            Iterator iterator = getAll().iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    next = null;
                    break;
                }
                next = iterator.next();
                if (Intrinsics.areEqual(((PlanType) next).getKey(), id)) {
                    break;
                }
            }
            return (PlanType) next;
        }

        public final List<PlanType> getAll() {
            return PlanType.allPlans();
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
