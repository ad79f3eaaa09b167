/*
 * Keeps the latest text field layout state and pushes cursor and character position info to the
 * input method. updateFlags chooses which parts to include and can request an immediate send;
 * setState records the newest value, offset mapping, layout, matrix callback and bounds, then
 * sends when a request is pending or monitoring is on. sendUpdate runs the matrix callback on a
 * reused buffer, converts it to screen coordinates and hands the built CursorAnchorInfo to the
 * manager. reset clears the state, so setState must run again before anything is sent.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PositionCalculator;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.TextLayoutResult;

import androidx.compose.ui.text.input.OffsetMapping;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.graphics.Matrix;
import android.view.inputmethod.CursorAnchorInfo;

public final class CursorAnchorInfoController {
   public final PositionCalculator platform;
   public final InputMethodManager inputMethodManager;
   public TextFieldValue textFieldValue;
   public OffsetMapping offsetMapping;
   public TextLayoutResult textLayoutResult;
   public Function1 matrixCallback;
   public Rect innerBounds;
   public Rect decorationBounds;
   public boolean monitoring;
   /**
    * Marks a requested send that has not happened yet; it stays set while the manager is inactive,
    * so the next setState still sends.
    */
   public boolean dirty;
   public final CursorAnchorInfo.Builder anchorInfoBuilder;
   public boolean hasInsertionMarker;
   public boolean hasCharacterBounds;
   public boolean hasEditorBounds;
   public boolean hasMatrix;
   /**
    * Reused buffer: each send passes it to the matrix callback and then localToScreen transforms
    * it in place before it is copied into matrix.
    */
   public final float[] matrixValues;
   public final Matrix matrix;

   public CursorAnchorInfoController(PositionCalculator platform, InputMethodManager inputMethodManager) {
      this.platform = platform;
      this.inputMethodManager = inputMethodManager;
      this.matrixCallback = (Function1)CursorAnchorInfoController.IdentityMatrixCallback.INSTANCE;
      this.anchorInfoBuilder = new CursorAnchorInfo.Builder();
      this.matrixValues = ComposeMatrix.constructorImpl$default((float[])null, 1, (DefaultConstructorMarker)null);
      this.matrix = new Matrix();
   }

   public final void reset() {
      this.textFieldValue = null;
      this.offsetMapping = null;
      this.textLayoutResult = null;
      // The constructor installs IdentityMatrixCallback but reset installs DefaultMatrixCallback;
      // both shown callbacks ignore the matrix.
      this.matrixCallback = (Function1)CursorAnchorInfoController.DefaultMatrixCallback.INSTANCE;
      this.innerBounds = null;
      this.decorationBounds = null;
   }

   public final void updateFlags(boolean monitor, boolean shouldMonitor, boolean includeInsertionMarker, boolean includeCharacterBounds, boolean includeEditorBounds, boolean includeMatrix) {
      this.hasInsertionMarker = includeInsertionMarker;
      this.hasCharacterBounds = includeCharacterBounds;
      this.hasEditorBounds = includeEditorBounds;
      this.hasMatrix = includeMatrix;
      // With monitor true the request is marked pending and sent at once only if state has been
      // set, otherwise the next setState sends it; shouldMonitor, stored afterwards, decides
      // whether every later setState sends.
      if (monitor) {
         this.dirty = true;
         if (this.textFieldValue != null) {
            this.sendUpdate();
         }
      }

      this.monitoring = shouldMonitor;
   }

   public final void sendUpdate() {
      // Nothing is sent while the manager is inactive, and dirty keeps its value.
      if (this.inputMethodManager.isActive()) {
         this.matrixCallback.invoke(ComposeMatrix.boxImpl(this.matrixValues));
         this.platform.localToScreen(this.matrixValues);
         AndroidMatrixConversions.setFrom(this.matrix, this.matrixValues);
         InputMethodManager manager = this.inputMethodManager;
         CursorAnchorInfo.Builder builder = this.anchorInfoBuilder;
         TextFieldValue value = this.textFieldValue;
         // These checks throw a NullPointerException if any piece is null; setState does not check
         // its own arguments, so a null bound passed there fails only here.
         Intrinsics.checkNotNull(value);
         OffsetMapping mapping = this.offsetMapping;
         Intrinsics.checkNotNull(mapping);
         TextLayoutResult layoutResult = this.textLayoutResult;
         Intrinsics.checkNotNull(layoutResult);
         Matrix currentMatrix = this.matrix;
         Rect inner = this.innerBounds;
         Intrinsics.checkNotNull(inner);
         Rect decoration = this.decorationBounds;
         Intrinsics.checkNotNull(decoration);
         CursorAnchorInfo info = CursorAnchorInfoBuilder.build(builder, value, mapping, layoutResult, currentMatrix, inner, decoration, this.hasInsertionMarker, this.hasCharacterBounds, this.hasEditorBounds, this.hasMatrix);
         manager.updateCursorAnchorInfo(info);
         this.dirty = false;
      }
   }

   public final void setState(TextFieldValue textFieldValue, OffsetMapping offsetMapping, TextLayoutResult textLayoutResult, Function1 matrixCallback, Rect innerBounds, Rect decorationBounds) {
      this.textFieldValue = textFieldValue;
      this.offsetMapping = offsetMapping;
      this.textLayoutResult = textLayoutResult;
      this.matrixCallback = matrixCallback;
      this.innerBounds = innerBounds;
      this.decorationBounds = decorationBounds;
      if (this.dirty || this.monitoring) {
         this.sendUpdate();
      }

   }

   /**
    * A no-op callback: the buffer reaches localToScreen with whatever values it already held.
    */
   public static final class DefaultMatrixCallback extends Lambda implements Function1 {
      public static final DefaultMatrixCallback INSTANCE = new DefaultMatrixCallback();

      public DefaultMatrixCallback() {
         super(1);
      }

      public final void consumeMatrix(float[] it) {
      }

      @Override
      public Object invoke(Object matrix) {
         this.consumeMatrix(((ComposeMatrix)matrix).unboxImpl());
         return Unit.INSTANCE;
      }
   }

   public static final class IdentityMatrixCallback extends Lambda implements Function1 {
      public static final IdentityMatrixCallback INSTANCE = new IdentityMatrixCallback();

      public IdentityMatrixCallback() {
         super(1);
      }

      public final void consumeMatrix(float[] it) {
      }

      @Override
      public Object invoke(Object matrix) {
         this.consumeMatrix(((ComposeMatrix)matrix).unboxImpl());
         return Unit.INSTANCE;
      }
   }
}
