/*
 * Abstract input handler that owns one DragDelegate, built from the enabled flag and the
 * overscroll state, and sends every press and delta to it through final dispatch methods.
 * Subclasses supply only onStart and onDrawContent.
 */
package unnamed;

import androidx.compose.runtime.State;

/**
 * 输入事件处理基类
 * 委托拖拽模块处理按压与平移事件
 *
 * @param enabled 是否允许响应输入
 * @param overscrollEffect overscroll 效果控制器
 */
public abstract class AbstractInputHandler implements Handler2 {
   public final DragDelegate delegate;

   public AbstractInputHandler(boolean enabled, State overscrollEffect) {
      // Created once here; both dispatch methods use this same instance.
      delegate = new DragDelegate(enabled, overscrollEffect);
   }

   public abstract void onDrawContent(Scope drawScope, CoroutineScope2 overscrollEffect);

   /**
    * 将指针事件交给拖拽模块处理
    */
   public final void dispatchDelta(Motion coordinates, float overscrollEffect, long drawScope) {
      // Arguments go to the delegate unchanged and in the same order.
      delegate.handleDelta(coordinates, overscrollEffect, drawScope);
   }

   public abstract void onStart(Scope drawScope);

   /**
    * 将指针位置与事件交给拖拽模块
    */
   public final void dispatchPress(Event pointerInputChange, CoroutineScope2 overscrollEffect) {
      delegate.handlePress(pointerInputChange, overscrollEffect);
   }
}
