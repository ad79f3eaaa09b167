/*
 * Holds one replaceable target reference along with a lifecycleOwner field. Replacing the target
 * is blocked while lifecycleOwner is set.
 */
package unnamed;

/**
 * 引用槽位
 * 保存一个可清除、可替换的目标引用
 */
public final class ReferenceSlot {
   /**
    * 构造时目标是否为空
    */
   public final boolean initiallyEmpty;
   public androidx.lifecycle.r lifecycleOwner;
   public SlotTarget target;

   public ReferenceSlot(SlotTarget target) {
      // Computed once; clear and setTarget do not change it later.
      initiallyEmpty = target == null;
      this.target = target;
   }

   /**
    * 清空目标引用
    */
   public void clear() {
      // Works whatever lifecycleOwner holds, unlike setTarget.
      this.target = null;
   }

   /**
    * 目标与 lifecycleOwner 均为空时返回 true
    */
   public boolean isEmpty() {
      androidx.lifecycle.r lifecycle = lifecycleOwner;
      // Empty only if both are null; a cleared target with lifecycleOwner still set counts as not
      // empty.
      return target == null && lifecycle == null;
   }

   /**
    * 仅在 lifecycleOwner 为空时替换目标
    */
   public void setTarget(SlotTarget callback) {
      // A non-null lifecycleOwner makes this call do nothing, with no error.
      if (lifecycleOwner != null) {
         return;
      }
      target = callback;
   }
}
