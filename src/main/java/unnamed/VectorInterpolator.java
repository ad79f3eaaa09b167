/*
 * Animates an AnimationVector by giving each component its own float spec, chosen by index through
 * specProvider. The duration is the longest of the per-component durations. Value, velocity and
 * end velocity are written component by component into three cached vectors. Each cache is created
 * on its method's first call from that call's argument, then reused and returned by every later
 * call.
 */
package unnamed;

import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.FloatAnimationSpec;
import kotlin.collections.IntIterator;
import kotlin.ranges.RangesKt;
import androidx.compose.animation.core.AnimationVectorsKt;
import androidx.compose.animation.core.Animations;
import androidx.compose.animation.core.VectorizedFiniteAnimationSpec;

/**
 * 向量插值器：对向量的每个分量分别使用 specProvider 提供的动画规格，
 * 计算时长、数值、速度与结束速度。
 */
public final class VectorInterpolator implements VectorizedFiniteAnimationSpec {
    /**
     * Called with each component index on every call, so it alone decides which float spec drives
     * which component.
     */
    public final Animations specProvider;
    /**
     * Null until the first getValueFromNanos call, which shapes it from that call's initialValue.
     * After that it is overwritten in place and returned each time.
     */
    public AnimationVector valueVector;
    /**
     * Follows the same lazy pattern for getVelocityFromNanos, shaped from initialVelocity.
     */
    public AnimationVector velocityVector;
    /**
     * Follows the same lazy pattern for getEndVelocity, also shaped from initialVelocity.
     */
    public AnimationVector endVelocityVector;

    /**
     * 创建 VectorInterpolator 实例
     * @param specProvider 动画规格提供器，为每个向量分量提供独立的动画描述
     */
    public VectorInterpolator(Animations specProvider) {
        this.specProvider = specProvider;
    }

    /**
     * The anonymous provider ignores the index, so every component shares one spec.
     */
    public VectorInterpolator(FloatAnimationSpec spec) {
        this(new Animations() {
            @Override
            public FloatAnimationSpec get(int it) {
                return spec;
            }
        });
    }

    /**
     * 返回所有分量中最长的动画时长。
     */
    @Override
    public long getDurationNanos(AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity) {
        // Starting at zero means a zero-size vector reports a duration of zero. For example,
        // component durations of 300 and 500 million ns give 500 million ns, and every component
        // finishes within that time.
        long maxDuration = 0L;

        Iterator indexIterator = RangesKt.until(0, initialValue.getSize$animation_core_release()).iterator();
        long duration;
        FloatAnimationSpec spec;
        while(indexIterator.hasNext()) {
            int index = ((IntIterator) indexIterator).nextInt();
            spec = this.specProvider.get(index);
            duration = spec.getDurationNanos(initialValue.get$animation_core_release(index), targetValue.get$animation_core_release(index), initialVelocity.get$animation_core_release(index));
            maxDuration = Math.max(maxDuration, duration);
        }
        return maxDuration;
    }

    @Override
    public AnimationVector getVelocityFromNanos(long playTimeNanos, AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity) {
        AnimationVector x;
        if (this.velocityVector == null) {
            this.velocityVector = AnimationVectorsKt.newInstance(initialVelocity);
        }

        x = this.velocityVector;
        AnimationVector vector;
        if (x == null) {
            Intrinsics.throwUninitializedPropertyAccessException("velocityVector");
            x = null;
        }
        // The loop bound comes from the cached vector rather than the arguments, so it stays the
        // size seen on the first call.
        int size = x.getSize$animation_core_release();

        for(int i = 0; i < size; ++i) {
            vector = this.velocityVector;
            if (vector == null) {
                Intrinsics.throwUninitializedPropertyAccessException("velocityVector");
                vector = null;
            }

            // Each component is overwritten with the velocity its own spec gives at playTimeNanos,
            // using that component's start value, target value and initial velocity.
            vector.set$animation_core_release(i, this.specProvider.get(i).getVelocityFromNanos(playTimeNanos, initialValue.get$animation_core_release(i), targetValue.get$animation_core_release(i), initialVelocity.get$animation_core_release(i)));
        }

        vector = this.velocityVector;
        if (vector == null) {
            Intrinsics.throwUninitializedPropertyAccessException("velocityVector");
            x = null;
        } else {
            x = vector;
        }

        // The cached vector itself is returned, so the next call overwrites the values this caller
        // holds.
        return x;
    }

    @Override
    public AnimationVector getValueFromNanos(long playTimeNanos, AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity) {
        AnimationVector x;
        if (this.valueVector == null) {
            this.valueVector = AnimationVectorsKt.newInstance(initialValue);
        }

        x = this.valueVector;
        AnimationVector vector;
        if (x == null) {
            Intrinsics.throwUninitializedPropertyAccessException("valueVector");
            x = null;
        }
        int size = x.getSize$animation_core_release();

        for(int i = 0; i < size; ++i) {
            vector = this.valueVector;
            if (vector == null) {
                Intrinsics.throwUninitializedPropertyAccessException("valueVector");
                vector = null;
            }

            // Component i gets its own spec's value at playTimeNanos, and the rest of the vector
            // is left to the other indices.
            vector.set$animation_core_release(i, this.specProvider.get(i).getValueFromNanos(playTimeNanos, initialValue.get$animation_core_release(i), targetValue.get$animation_core_release(i), initialVelocity.get$animation_core_release(i)));
        }

        vector = this.valueVector;
        if (vector == null) {
            Intrinsics.throwUninitializedPropertyAccessException("valueVector");
            x = null;
        } else {
            x = vector;
        }

        return x;
    }

    @Override
    public AnimationVector getEndVelocity(AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity) {
        if (this.endVelocityVector == null) {
            this.endVelocityVector = AnimationVectorsKt.newInstance(initialVelocity);
        }

        AnimationVector current = this.endVelocityVector;
        AnimationVector vector;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("endVelocityVector");
            current = null;
        }
        int size = current.getSize$animation_core_release();

        for(int i = 0; i < size; ++i) {
            vector = this.endVelocityVector;
            if (vector == null) {
                Intrinsics.throwUninitializedPropertyAccessException("endVelocityVector");
                vector = null;
            }

            // Each component's end velocity comes from its own spec and does not depend on any
            // play time.
            vector.set$animation_core_release(i, this.specProvider.get(i).getEndVelocity(initialValue.get$animation_core_release(i), targetValue.get$animation_core_release(i), initialVelocity.get$animation_core_release(i)));
        }

        vector = this.endVelocityVector;
        if (vector == null) {
            Intrinsics.throwUninitializedPropertyAccessException("endVelocityVector");
            current = null;
        } else {
            current = vector;
        }

        return current;
    }
}
