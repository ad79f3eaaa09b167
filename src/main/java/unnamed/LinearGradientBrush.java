/*
 * Describes a linear gradient by colour list, optional stop list, packed start and end points and
 * a tile mode, and builds an Android Shader from them for a given size when b is called. Equality
 * and hashing compare all five fields, so gradients with equal settings are interchangeable.
 */
package unnamed;

import android.graphics.Shader;

import java.util.List;

public final class LinearGradientBrush extends DH0 {
    public final List colors;
    public final List stops;
    public final long start;
    public final long end;
    public final int tileMode;

    /**
     * Takes an extra marker argument and otherwise behaves like the five-argument constructor.
     */
    public LinearGradientBrush(List list, List list2, long start, long end, int tileMode, mB marker) {
        this(list, list2, start, end, tileMode);
    }

    public LinearGradientBrush(List list, List list2, long start, long end, int tileMode) {
        this.colors = list;
        this.stops = list2;
        this.start = start;
        this.end = end;
        this.tileMode = tileMode;
    }

    // Infinite coordinates stand for the matching edge of the drawing size
    @Override
    public Shader b(long size) {
        // Each of the four coordinates is resolved on its own, so a start of (10, infinity) keeps
        // x at 10 and takes y from GI0.g(size).
        float startX;
        float startY;
        float endX;
        float endY;
        if (Xk0.o(this.start) == Float.POSITIVE_INFINITY) {
            startX = GI0.i(size);
        } else {
            startX = Xk0.o(this.start);
        }
        if (Xk0.p(this.start) == Float.POSITIVE_INFINITY) {
            startY = GI0.g(size);
        } else {
            startY = Xk0.p(this.start);
        }
        if (Xk0.o(this.end) == Float.POSITIVE_INFINITY) {
            endX = GI0.i(size);
        } else {
            endX = Xk0.o(this.end);
        }
        if (Xk0.p(this.end) == Float.POSITIVE_INFINITY) {
            endY = GI0.g(size);
        } else {
            endY = Xk0.p(this.end);
        }
        List list = this.colors;
        List list2 = this.stops;
        // Points are resolved again on each call, so the same brush fits whatever size it is drawn
        // at.
        return FH0.b(Zk0.a(startX, startY), Zk0.a(endX, endY), list, list2, this.tileMode);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LinearGradientBrush)) {
            return false;
        }
        LinearGradientBrush linearGradientBrush = (LinearGradientBrush) obj;
        // Points are compared with Xk0.l and the tile mode with gU0.f rather than with ==.
        if (!xZ.c(this.colors, linearGradientBrush.colors) || !xZ.c(this.stops, linearGradientBrush.stops) || !Xk0.l(this.start, linearGradientBrush.start) || !Xk0.l(this.end, linearGradientBrush.end) || !gU0.f(this.tileMode, linearGradientBrush.tileMode)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A null stops list contributes 0 to the hash.
        int hashCode = this.colors.hashCode() * 31;
        List list = this.stops;
        return (((((((hashCode + (list != null ? list.hashCode() : 0)) * 31) + Xk0.q(this.start)) * 31) + Xk0.q(this.end)) * 31) + gU0.g(this.tileMode));
    }

    @Override
    public String toString() {
        String str;
        String str2 = "";
        // A point for which Zk0.b returns false is left out of the text entirely rather than
        // printed.
        if (Zk0.b(this.start)) {
            str = "start=" + ((Object) Xk0.v(this.start)) + ", ";
        } else {
            str = "";
        }
        if (Zk0.b(this.end)) {
            str2 = "end=" + ((Object) Xk0.v(this.end)) + ", ";
        }
        return "LinearGradient(colors=" + this.colors + ", stops=" + this.stops + ", " + str + str2 + "tileMode=" + ((Object) gU0.h(this.tileMode)) + ')';
    }
}
