/*
 * Builds a selection-drag modifier that attaches two observers to the same DragScope: one driven
 * by touch deltas and one driven by absolute pointer positions. On each event the observers read
 * the layout again from the supplied function and do nothing if it is null or detached. A
 * selection begins with startSelection, moves with updateSelection (which may refuse a position)
 * and ends with endSelection. Most handlers check DragScopeUtils.isActive for pointerId, some
 * before they act and some after.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;

/**
 * 拖动手势
 * 封装触点跟踪与手势协调逻辑
 */
public abstract class DraggableKt {
   public static final Modifier draggable(DragScope $this$draggable, long trackerFactory, Function0 dragStrategy) {
      // Only forwards; all the behavior lives in createDraggable.
      return createDraggable($this$draggable, trackerFactory, dragStrategy);
   }

   public static final Modifier createDraggable(final DragScope scope, final long pointerId, final Function0 coordinates) {
      // 触摸拖动：累计位移，选区更新成功后清零
      TouchDragObserver touchObserver = new TouchDragObserver() {
         // Last position that updateSelection accepted; it serves as the anchor for later targets.
         public long lastPosition;
         // Sum of the deltas since the last accepted update, so movement that was refused is not
         // lost.
         public long dragTotal;

         {
            Position.Companion companion = Position.Companion;
            lastPosition = companion.getZero();
            dragTotal = companion.getZero();
         }

         @Override
         public void onDown(long position) {}

         @Override
         public void onStart(long startPosition) {
            LayoutHandle layout = (LayoutHandle) coordinates.invoke();
            if (layout != null) {
               DragScope dragScope = scope;
               if (!layout.isAttached()) {
                  return;
               }
               // The selection is started before the active check, so that check sees the state
               // after the start.
               dragScope.startSelection(layout, startPosition, DragMode.Companion.getStartMode(), true);
               lastPosition = startPosition;
            }
            // When the layout is null, startSelection is skipped but this check and the reset
            // below still run.
            if (!DragScopeUtils.isActive(scope, pointerId)) {
               return;
            }
            dragTotal = Position.Companion.getZero();
         }

         @Override
         public void onUp() {
            // Ends the selection only if it is still active for this pointer.
            if (DragScopeUtils.isActive(scope, pointerId)) {
               scope.endSelection();
            }
         }

         @Override
         public void onCancel() {}

         @Override
         public void onDrag(long delta) {
            LayoutHandle layout = (LayoutHandle) coordinates.invoke();
            if (layout != null) {
               DragScope dragScope = scope;
               long id = pointerId;
               if (!layout.isAttached()) {
                  return;
               }
               if (!DragScopeUtils.isActive(dragScope, id)) {
                  return;
               }
               // Example: with anchor P, a first delta d1 that is refused leaves dragTotal at d1.
               // A second delta d2 then targets P+d1+d2, not P+d2.
               long total = dragTotal = Position.plus(dragTotal, delta);
               long target = Position.plus(lastPosition, total);
               // Touch passes true as the last argument; every pointer-observer call passes false.
               if (dragScope.updateSelection(layout, target, lastPosition, false, DragMode.Companion.getDragMode(), true)) {
                  lastPosition = target;
                  // Accepting moves the anchor and clears the sum, so the next target is relative
                  // to the new anchor.
                  dragTotal = Position.Companion.getZero();
               }
            }
         }

         @Override
         public void onStop() {
            if (DragScopeUtils.isActive(scope, pointerId)) {
               scope.endSelection();
            }
         }
      };
      // Pointer observer that works with absolute positions instead of summed deltas.
      PointerDragObserver pointerObserver = new PointerDragObserver() {
         public long lastPosition = Position.Companion.getZero();

         @Override
         public boolean onPointerDrag(long position, DragMode mode) {
            LayoutHandle layout = (LayoutHandle) coordinates.invoke();
            if (layout != null) {
               DragScope dragScope = scope;
               long id = pointerId;
               if (!layout.isAttached()) {
                  return false;
               }
               if (!DragScopeUtils.isActive(dragScope, id)) {
                  return false;
               }
               // The mode comes from the caller. A refused update leaves lastPosition unchanged.
               if (dragScope.updateSelection(layout, position, lastPosition, false, mode, false)) {
                  lastPosition = position;
               }
            }
            // Returns true whenever the layout is missing or the update was only refused; false
            // comes only from a detached layout or an inactive pointer.
            return true;
         }

         @Override
         public boolean onPointerStart(long position, DragMode mode) {
            LayoutHandle layout = (LayoutHandle) coordinates.invoke();
            if (layout != null) {
               DragScope dragScope = scope;
               long id = pointerId;
               if (!layout.isAttached()) {
                  return false;
               }
               // Starts without checking activity first; the return value reports whether the
               // start made this pointer active.
               dragScope.startSelection(layout, position, mode, false);
               lastPosition = position;
               return DragScopeUtils.isActive(dragScope, id);
            }
            return false;
         }

         @Override
         public boolean onPointerExtendDrag(long position) {
            LayoutHandle layout = (LayoutHandle) coordinates.invoke();
            if (layout != null) {
               DragScope dragScope = scope;
               long id = pointerId;
               if (!layout.isAttached()) {
                  return false;
               }
               if (!DragScopeUtils.isActive(dragScope, id)) {
                  return false;
               }
               // Same as onPointerDrag, but always in extend mode.
               if (dragScope.updateSelection(layout, position, lastPosition, false, DragMode.Companion.getExtendMode(), false)) {
                  lastPosition = position;
               }
            }
            return true;
         }

         @Override
         public void onPointerDragDone() {
            // Unlike the touch onUp and onStop, this ends the selection with no activity check.
            scope.endSelection();
         }

         @Override
         public boolean onPointerExtend(long position) {
            LayoutHandle layout = (LayoutHandle) coordinates.invoke();
            if (layout != null) {
               DragScope dragScope = scope;
               long id = pointerId;
               if (!layout.isAttached()) {
                  return false;
               }
               // The update is tried before the activity check, and the result is whether the
               // pointer is active afterwards.
               if (dragScope.updateSelection(layout, position, lastPosition, false, DragMode.Companion.getExtendMode(), false)) {
                  lastPosition = position;
               }
               return DragScopeUtils.isActive(dragScope, id);
            }
            return false;
         }
      };
      // Both observers go onto a fresh Modifier.Companion chain.
      return DragGestures.attach(Modifier.Companion, pointerObserver, touchObserver);
   }
}
