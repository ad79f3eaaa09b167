package unnamed;

import androidx.compose.ui.graphics.RenderEffect;
import android.graphics.RenderNode;

/**
 * Stateless, so every caller can share INSTANCE. Each call resets only the node passed in.
 */
public final class RenderEffectClearer {
    public static final RenderEffectClearer INSTANCE = new RenderEffectClearer();

    // The effect argument is ignored; the node's render effect is always cleared.
    public final void clearRenderEffect(RenderNode renderNode, RenderEffect effect) {
        renderNode.setRenderEffect(null);
    }
}
