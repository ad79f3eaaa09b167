/*
 * Helpers that build an hr0 from its two parts and interpolate br0 and fr0 values by a fraction.
 */
package unnamed;

public abstract class LerpUtils {
    public static final hr0 createStyle(fr0 ellipsize, br0 hyphens) {
        return new hr0(ellipsize, hyphens);
    }

    public static final br0 lerpStyle(br0 start, br0 stop, float fraction) {
        // Matching c() values return start as is, without interpolating b().
        if (start.c() == stop.c()) {
            return start;
        }
        int emojiMode = ((jH) GK0.d(jH.c(start.b()), jH.c(stop.b()), fraction)).i();
        boolean booleanValue = ((Boolean) GK0.d(Boolean.valueOf(start.c()), Boolean.valueOf(stop.c()), fraction)).booleanValue();
        return new br0(emojiMode, booleanValue, null);
    }

    /**
     * Returns start for every fraction, ignoring stop.
     */
    public static final fr0 lerpSnapped(fr0 start, fr0 stop, float fraction) {
        return start;
    }
}
