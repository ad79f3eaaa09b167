package unnamed;

public abstract class PointLerp {
    /**
     * Linear interpolation between two points.
     *
     * @param start start point
     * @param end end point
     * @param fraction interpolation fraction
     * @return interpolated point
     */
    public static final Point lerp(Point start, Point end, float fraction) {
        // x and y are interpolated independently with the same fraction.
        return new Point(FloatMath.lerp(start.getX(), end.getX(), fraction), FloatMath.lerp(start.getY(), end.getY(), fraction), null);
    }
}
