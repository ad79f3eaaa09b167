/*
 * Immutable set of eight colours for a sky, sun, skyline and water scene plus a night flag. Each
 * colour is held as a packed long and is compared, hashed and printed through Color's static
 * helpers rather than as a raw number.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class HudScenePalette {
    /**
     * All fields are public and final; only inkOnScene also has a getter.
     */
    public final long skyTop;
    public final long skyMid;
    public final long skyBottom;
    public final long sunCore;
    public final long skyline;
    public final long waterTop;
    public final long waterBottom;
    public final long inkOnScene;
    public final boolean isNight;

    /**
     * This marker overload only forwards all nine values unchanged.
     */
    public HudScenePalette(long skyTop, long skyMid, long skyBottom, long sunCore, long skyline, long waterTop,
            long waterBottom, long inkOnScene, boolean isNight, DefaultConstructorMarker marker) {
        this(skyTop, skyMid, skyBottom, sunCore, skyline, waterTop, waterBottom, inkOnScene, isNight);
    }

    public HudScenePalette(long skyTop, long skyMid, long skyBottom, long sunCore, long skyline, long waterTop,
            long waterBottom, long inkOnScene, boolean isNight) {
        this.skyTop = skyTop;
        this.skyMid = skyMid;
        this.skyBottom = skyBottom;
        this.sunCore = sunCore;
        this.skyline = skyline;
        this.waterTop = waterTop;
        this.waterBottom = waterBottom;
        this.inkOnScene = inkOnScene;
        this.isNight = isNight;
    }

    public final long getInkOnScene() {
        return this.inkOnScene;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof HudScenePalette)) {
            return false;
        }
        HudScenePalette other = (HudScenePalette) o;
        // Checks run in declaration order and stop at the first differing colour; isNight is
        // compared last.
        if (!Color.equals_impl0(skyTop, other.skyTop)) {
            return false;
        }
        if (!Color.equals_impl0(skyMid, other.skyMid)) {
            return false;
        }
        if (!Color.equals_impl0(skyBottom, other.skyBottom)) {
            return false;
        }
        if (!Color.equals_impl0(sunCore, other.sunCore)) {
            return false;
        }
        if (!Color.equals_impl0(skyline, other.skyline)) {
            return false;
        }
        if (!Color.equals_impl0(waterTop, other.waterTop)) {
            return false;
        }
        if (!Color.equals_impl0(waterBottom, other.waterBottom)) {
            return false;
        }
        if (!Color.equals_impl0(inkOnScene, other.inkOnScene)) {
            return false;
        }
        return isNight == other.isNight;
    }

    @Override
    public int hashCode() {
        // Combines the same nine values with multiplier 31 in the order equals uses, so palettes
        // that are equal under equals hash alike.
        return (((((((Color.hashCode_impl(skyTop) * 31 + Color.hashCode_impl(skyMid)) * 31 + Color.hashCode_impl(skyBottom)) * 31 + Color.hashCode_impl(sunCore)) * 31
                + Color.hashCode_impl(skyline)) * 31 + Color.hashCode_impl(waterTop)) * 31 + Color.hashCode_impl(waterBottom)) * 31 + Color.hashCode_impl(inkOnScene)) * 31
                + Boolean.hashCode(isNight);
    }

    @Override
    public String toString() {
        // Colours are printed through Color.toString_impl, not as the raw long.
        return "HudScenePalette(skyTop=" + Color.toString_impl(skyTop) + ", skyMid=" + Color.toString_impl(skyMid) + ", skyBottom=" + Color.toString_impl(skyBottom)
                + ", sunCore=" + Color.toString_impl(sunCore) + ", skyline=" + Color.toString_impl(skyline) + ", waterTop=" + Color.toString_impl(waterTop)
                + ", waterBottom=" + Color.toString_impl(waterBottom) + ", inkOnScene=" + Color.toString_impl(inkOnScene) + ", isNight=" + isNight
                + ")";
    }
}
