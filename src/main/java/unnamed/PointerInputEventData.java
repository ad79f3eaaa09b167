/*
 * Holds eleven public final values, set once in the constructor and read through the public fields
 * or the matching getters. equals, hashCode and toString all walk the fields in declaration order.
 * id, positionOnScreen, position, type, historical, scrollDelta and originalEventPosition go
 * through helper calls in those methods, while uptime, down, pressure and issuesEnterExit use
 * plain Java comparisons, hashes and printing.
 */
package unnamed;

import java.util.List;

public final class PointerInputEventData {
    public final long id;
    public final long uptime;
    public final long positionOnScreen;
    public final long position;
    public final boolean down;
    public final float pressure;
    public final int type;
    public final boolean issuesEnterExit;
    /**
     * A raw List stored by reference, so the list object passed in is the one returned by
     * getHistorical and read by equals and hashCode, and changing its contents later changes this
     * object's hash.
     */
    public final List historical;
    public final long scrollDelta;
    public final long originalEventPosition;
    
    /**
     * marker is never read; this overload only forwards the other eleven arguments, in the same
     * order, to the constructor below.
     */
    public PointerInputEventData(long id, long uptime, long positionOnScreen, long position, boolean down,
            float pressure, int type, boolean issuesEnterExit, List historical, long scrollDelta,
            long originalEventPosition, mB marker) {
        this(id, uptime, positionOnScreen, position, down, pressure, type, issuesEnterExit, historical, scrollDelta,
                originalEventPosition);
    }
    
    public PointerInputEventData(long id, long uptime, long positionOnScreen, long position, boolean down,
            float pressure, int type, boolean issuesEnterExit, List historical, long scrollDelta,
            long originalEventPosition) {
        this.id = id;
        this.uptime = uptime;
        this.positionOnScreen = positionOnScreen;
        this.position = position;
        this.down = down;
        this.pressure = pressure;
        this.type = type;
        this.issuesEnterExit = issuesEnterExit;
        this.historical = historical;
        this.scrollDelta = scrollDelta;
        this.originalEventPosition = originalEventPosition;
    }
    
    public final long getId() {
        return id;
    }
    
    public final long getUptime() {
        return uptime;
    }
    
    public final boolean getDown() {
        return down;
    }
    
    public final long getPosition() {
        return position;
    }
    
    public final long getPositionOnScreen() {
        return positionOnScreen;
    }
    
    public final float getPressure() {
        return pressure;
    }
    
    public final int getType() {
        return type;
    }
    
    public final boolean getIssuesEnterExit() {
        return issuesEnterExit;
    }
    
    public final List getHistorical() {
        return historical;
    }
    
    public final long getScrollDelta() {
        return scrollDelta;
    }
    
    public final long getOriginalEventPosition() {
        return originalEventPosition;
    }
    
    @java.lang.Override()
    public boolean equals(java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PointerInputEventData)) {
            return false;
        }
        PointerInputEventData data = (PointerInputEventData) other;
        if (!Nr0.d(id, data.id)) {
            return false;
        }
        // uptime is the only long field compared with plain ==; the other long fields go through
        // helper calls.
        if (uptime != data.uptime) {
            return false;
        }
        if (!Xk0.l(positionOnScreen, data.positionOnScreen)) {
            return false;
        }
        if (!Xk0.l(position, data.position)) {
            return false;
        }
        if (down != data.down) {
            return false;
        }
        // Float.compare rather than ==, so two NaN pressures count as equal and 0.0f differs from
        // -0.0f, which agrees with Float.hashCode in hashCode.
        if (Float.compare(pressure, data.pressure) != 0) {
            return false;
        }
        if (!fs0.g(type, data.type)) {
            return false;
        }
        if (issuesEnterExit != data.issuesEnterExit) {
            return false;
        }
        if (!xZ.c(historical, data.historical)) {
            return false;
        }
        if (!Xk0.l(scrollDelta, data.scrollDelta)) {
            return false;
        }
        if (!Xk0.l(originalEventPosition, data.originalEventPosition)) {
            return false;
        }
        return true;
    }
    
    /**
     * Same 31-multiplier fold over the same field order as equals, written as nested parentheses
     * instead of a running variable; historical.hashCode() is called directly, so a null
     * historical makes this call throw.
     */
    @java.lang.Override()
    public int hashCode() {
        return (((((((((Nr0.e(id) * 31 + Long.hashCode(uptime)) * 31 + Xk0.q(positionOnScreen)) * 31
                + Xk0.q(position)) * 31 + Boolean.hashCode(down)) * 31 + Float.hashCode(pressure)) * 31
                + fs0.h(type)) * 31 + Boolean.hashCode(issuesEnterExit)) * 31 + historical.hashCode()) * 31
                + Xk0.q(scrollDelta)) * 31 + Xk0.q(originalEventPosition);
    }
    
    /**
     * uptime, down, pressure and issuesEnterExit print as plain values and historical through its
     * own toString, while the other fields print through helper calls.
     */
    @java.lang.Override()
    public java.lang.String toString() {
        return "PointerInputEventData(id=" + Nr0.f(id) + ", uptime=" + uptime + ", positionOnScreen="
                + Xk0.v(positionOnScreen) + ", position=" + Xk0.v(position) + ", down=" + down + ", pressure="
                + pressure + ", type=" + fs0.i(type) + ", issuesEnterExit=" + issuesEnterExit + ", historical="
                + historical + ", scrollDelta=" + Xk0.v(scrollDelta) + ", originalEventPosition="
                + Xk0.v(originalEventPosition) + ")";
    }
}
