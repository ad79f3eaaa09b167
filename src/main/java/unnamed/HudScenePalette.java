package unnamed;

/**
 * Eight colours, each held as a long, plus a night flag. Every field is public and final, so a
 * palette never changes after construction.
 */
public final class HudScenePalette {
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
     * This overload only forwards its arguments. There is no defaults mask here, so every colour
     * must be supplied.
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

    /**
     * Only inkOnScene has a getter. The other colours are read as public fields.
     */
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
        if (!js.q(skyTop, other.skyTop)) {
            return false;
        }
        if (!js.q(skyMid, other.skyMid)) {
            return false;
        }
        if (!js.q(skyBottom, other.skyBottom)) {
            return false;
        }
        if (!js.q(sunCore, other.sunCore)) {
            return false;
        }
        if (!js.q(skyline, other.skyline)) {
            return false;
        }
        if (!js.q(waterTop, other.waterTop)) {
            return false;
        }
        if (!js.q(waterBottom, other.waterBottom)) {
            return false;
        }
        if (!js.q(inkOnScene, other.inkOnScene)) {
            return false;
        }
        return isNight == other.isNight;
    }

    @Override
    public int hashCode() {
        return (((((((js.w(skyTop) * 31 + js.w(skyMid)) * 31 + js.w(skyBottom)) * 31 + js.w(sunCore)) * 31
                + js.w(skyline)) * 31 + js.w(waterTop)) * 31 + js.w(waterBottom)) * 31 + js.w(inkOnScene)) * 31
                + Boolean.hashCode(isNight);
    }

    @Override
    public String toString() {
        return "HudScenePalette(skyTop=" + js.x(skyTop) + ", skyMid=" + js.x(skyMid) + ", skyBottom=" + js.x(skyBottom)
                + ", sunCore=" + js.x(sunCore) + ", skyline=" + js.x(skyline) + ", waterTop=" + js.x(waterTop)
                + ", waterBottom=" + js.x(waterBottom) + ", inkOnScene=" + js.x(inkOnScene) + ", isNight=" + isNight
                + ")";
    }
}
