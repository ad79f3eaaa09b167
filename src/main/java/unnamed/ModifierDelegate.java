package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

/**
 * 将调用转发给 ComposeDefaults 实例的修饰符工厂
 */
public final class ModifierDelegate implements ModifierFactory {
   public static final ModifierDelegate INSTANCE = new ModifierDelegate();
   /**
    * All calls forward to the shared ComposeDefaults.INSTANCE; this class holds no state of its
    * own.
    */
   public final ComposeDefaults delegate = ComposeDefaults.INSTANCE;

   @Override
   public Modifier applyDepth(Modifier modifier, float effectLevel, boolean isAnimating) {
      // Arguments pass through unchanged.
      return delegate.a(modifier, effectLevel, isAnimating);
   }
   @Override
   public Modifier applyBorder(Modifier modifier, Alignment.AlignmentBias alignmentBias) {

      return delegate.c(modifier, alignmentBias);
   }
}
