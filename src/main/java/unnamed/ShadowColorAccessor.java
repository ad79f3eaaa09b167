/*
 * Single shared instance that forwards reads and writes of a RenderNode's ambient and spot shadow
 * colors. It passes the colors as ARGB ints straight to the platform methods.
 */
package unnamed;

import android.graphics.RenderNode;

public final class ShadowColorAccessor {

    public static final ShadowColorAccessor INSTANCE = new ShadowColorAccessor();

    public final int getAmbientShadowColor(RenderNode renderNode) {
        return renderNode.getAmbientShadowColor();
    }

    public final int getSpotShadowColor(RenderNode renderNode) {
        return renderNode.getSpotShadowColor();
    }

    public final void setAmbientShadowColor(RenderNode renderNode, int i) {
        renderNode.setAmbientShadowColor(i);
    }

    public final void setSpotShadowColor(RenderNode renderNode, int i) {
        renderNode.setSpotShadowColor(i);
    }
}
