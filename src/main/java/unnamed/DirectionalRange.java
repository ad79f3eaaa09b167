package unnamed;

/**
 * 方向感知的左右范围（线段）。
 *
 * 在 LTR/RTL 布局下自动交换左右端定义。
 *
 * <p>此类表示一条由左端点和右端点定义的线段（或像素范围）。端点可以有默认值，也可以有覆盖值（覆盖值优先于默认值）。
 * 当布局方向（RTL）发生变化时，类会自动交换左右端的定义。
 *
 * <p>覆盖值使用 Integer.MIN_VALUE 作为"未设置"的哨兵值。
 */
public class DirectionalRange {
   public int leftValue = 0;
   public int rightValue = 0;
   // 覆盖值。未设置时为 Integer.MIN_VALUE。
   public int overrideStart = Integer.MIN_VALUE;
   /**
    * Integer.MIN_VALUE marks "unset", so it can never be used as a real override value.
    */
   public int overrideEnd = Integer.MIN_VALUE;
   // 默认值。
   public int defaultStart = 0;
   public int defaultEnd = 0;

   // 布局方向：rtl 为布局方向（RTL）时为 true。
   public boolean rtl = false;
   // 当存在覆盖值时，"左/右"取决于 `rtl` 的当前值。
   // 如果发生变化，需要重新应用覆盖值。
   public boolean hasOverride = false;

   /**
    * 当前方向下的左端值。
    *
    * @return 左端值
    */
   public int getLeft() {
      return rtl ? rightValue : leftValue;
   }

   /**
    * 左端值（raw）。
    *
    * @return 左端 raw 值
    */
   public int getLeftValue() {
      return leftValue;
   }

   /**
    * 右端值（raw）。
    *
    * @return 右端 raw 值
    */
   public int getRightValue() {
      return rightValue;
   }

   /**
    * 当前方向下的右端值。
    *
    * @return 右端值
    */
   public int getRight() {
      return rtl ? leftValue : rightValue;
   }

   /**
    * 设置默认端点值，并取消覆盖状态。
    *
    * <p>默认值是在没有覆盖值时使用的端点值。本方法将设置默认起点和终点，并将当前 raw 端点值更新为默认值。
    *
    * @param defaultStart 默认左端；Integer.MIN_VALUE 表示不改变
    * @param defaultEnd 默认右端；Integer.MIN_VALUE 表示不改变
    */
   public void setDefaults(int defaultStart, int defaultEnd) {
      // 取消“活动覆盖”。
      this.hasOverride = false;
      // hasOverride is cleared even when both arguments are MIN_VALUE, so a later setRtl ignores
      // stored overrides and falls back to defaults.
      if (defaultStart != Integer.MIN_VALUE) {
         this.defaultStart = defaultStart;
         // 将 raw 左值重置为默认值。
         leftValue = defaultStart;
      }
      if (defaultEnd != Integer.MIN_VALUE) {
         this.defaultEnd = defaultEnd;
         // 将 raw 右值重置为默认值。
         rightValue = defaultEnd;
      }
   }

   /**
    * 设置布局方向（RTL），并在需要时重新应用覆盖值。
    *
    * <p>当布局方向发生变化时，本方法会交换左右端的定义。如果存在覆盖值，会根据新的布局方向重新应用覆盖值到正确的端点。
    *
    * @param rtl true 表示布局方向为 RTL，false 表示 LTR
    */
   public void setRtl(boolean rtl) {
      // 仅在实际方向变化时更新。
      final boolean changed = rtl != this.rtl;
      // An unchanged direction returns early, leaving raw values set by setOverride intact.
      if (!changed) return;
      this.rtl = rtl;
      if (hasOverride) {
         if (rtl) {
            // RTL swaps ends: overrideEnd feeds leftValue and overrideStart feeds rightValue; an
            // unset end falls back to its default.
            leftValue = (overrideEnd != Integer.MIN_VALUE) ? overrideEnd : defaultStart;
            rightValue = (overrideStart != Integer.MIN_VALUE) ? overrideStart : defaultEnd;
         } else {
            leftValue = (overrideStart != Integer.MIN_VALUE) ? overrideStart : defaultStart;
            rightValue = (overrideEnd != Integer.MIN_VALUE) ? overrideEnd : defaultEnd;
         }
      } else {
         // Without an override, both raw values return to the defaults in either direction.
         leftValue = defaultStart;
         rightValue = defaultEnd;
      }
   }

   /**
    * 设置覆盖（按逻辑左/右）。根据当前方向映射到 raw 端点。
    *
    * <p>覆盖值优先于默认值。如果调用方传入 Integer.MIN_VALUE，则不会设置对应端点。
    *
    * @param overrideStart 覆盖的左端；Integer.MIN_VALUE 表示不改变对应端点
    * @param overrideEnd 覆盖的右端；Integer.MIN_VALUE 表示不改变对应端点
    */
   public void setOverride(int overrideStart, int overrideEnd) {
      // Both values are stored even when MIN_VALUE; that end keeps its current raw value now, but
      // a later setRtl replaces it with the default. Example: LTR, setOverride(5, MIN_VALUE) sets
      // leftValue 5 and leaves rightValue as it was.
      this.overrideStart = overrideStart;
      this.overrideEnd = overrideEnd;
      this.hasOverride = true;
      // 根据当前方向将覆盖值应用到左/右 raw 值。
      if (rtl) {
         if (overrideEnd != Integer.MIN_VALUE) {
            leftValue = overrideEnd;
         }
         if (overrideStart != Integer.MIN_VALUE) {
            rightValue = overrideStart;
         }
      } else {
         if (overrideStart != Integer.MIN_VALUE) {
            leftValue = overrideStart;
         }
         if (overrideEnd != Integer.MIN_VALUE) {
            rightValue = overrideEnd;
         }
      }
   }
}
