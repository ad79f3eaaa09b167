/*
 * ColumnScope that forwards each call to ColumnScopeInstance.INSTANCE and returns its result
 * unchanged. A single shared instance is exposed.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScopeInstance;

import androidx.compose.foundation.layout.ColumnScope;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.Measured;
import androidx.compose.ui.layout.VerticalAlignmentLine;
import kotlin.jvm.functions.Function1;

/**
 * 将调用转发给 ComposeDefaults 实例的修饰符工厂
 */
public final class ModifierDelegate implements ColumnScope {
   /**
    * Shared singleton; the class holds no per-instance state besides the delegate.
    */
   public static final ModifierDelegate INSTANCE = new ModifierDelegate();
   /**
    * The delegate is also a singleton, so every ModifierDelegate behaves the same.
    */
   public final ColumnScopeInstance delegate = ColumnScopeInstance.INSTANCE;

   @Override
   public Modifier weight(Modifier modifier, float effectLevel, boolean isAnimating) {
      // The two values pass through in the same positions as given, whatever their names.
      return delegate.weight(modifier, effectLevel, isAnimating);
   }
   @Override
   public Modifier align(Modifier modifier, Alignment.Horizontal alignmentBias) {

      return delegate.align(modifier, alignmentBias);
   }

   @Override
   public Modifier alignBy(Modifier modifier, VerticalAlignmentLine alignmentLine) {
      // This overload aligns on the given alignment line.
      return delegate.alignBy(modifier, alignmentLine);
   }

   @Override
   public Modifier alignBy(Modifier modifier, Function1<? super Measured, Integer> alignmentLineBlock) {
      // This overload takes a function that reads the line position from the measured layout.
      return delegate.alignBy(modifier, alignmentLineBlock);
   }
}
