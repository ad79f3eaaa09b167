package unnamed;

import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

/**
 * 向量插值器：对向量的每个分量分别使用 specProvider 提供的动画规格，
 * 计算时长、数值、速度与结束速度。
 */
public final class VectorInterpolator implements v11 {
    public final G8 specProvider;
    public E8 valueVector;
    public E8 velocityVector;
    public E8 endVelocityVector;

    /**
     * 创建 VectorInterpolator 实例
     * @param specProvider 动画规格提供器，为每个向量分量提供独立的动画描述
     */
    public VectorInterpolator(G8 specProvider) {
        this.specProvider = specProvider;
    }

    /**
     * Uses the same spec for every component.
     */
    public VectorInterpolator(YL spec) {
        this(new G8() {
            @Override
            public YL get(int it) {
                return spec;
            }
        });
    }

    /**
     * 返回所有分量中最长的动画时长。
     */
    @Override
    public long b(E8 initialValue, E8 targetValue, E8 initialVelocity) {
        // Starts at 0, so a zero-length vector has duration 0. For example, component durations
        // 300 and 500 give 500.
        long maxDuration = 0L;

        Iterator indexIterator = Rw0.t(0, initialValue.b()).iterator();
        long duration;
        YL spec;
        while(indexIterator.hasNext()) {
            int index = ((uY) indexIterator).b();
            spec = this.specProvider.get(index);
            duration = spec.c(initialValue.a(index), targetValue.a(index), initialVelocity.a(index));
            maxDuration = Math.max(maxDuration, duration);
        }
        return maxDuration;
    }

    @Override
    public E8 c(long playTimeNanos, E8 initialValue, E8 targetValue, E8 initialVelocity) {
        E8 x;
        // Created once from the first initialVelocity, then overwritten in place. Every call
        // returns the same instance, so callers must copy it to keep a result. The size stays that
        // of the first call.
        if (this.velocityVector == null) {
            this.velocityVector = F8.g(initialVelocity);
        }

        x = this.velocityVector;
        E8 vector;
        if (x == null) {
            Intrinsics.throwUninitializedPropertyAccessException("velocityVector");
            x = null;
        }
        int size = x.b();

        for(int i = 0; i < size; ++i) {
            vector = this.velocityVector;
            if (vector == null) {
                Intrinsics.throwUninitializedPropertyAccessException("velocityVector");
                vector = null;
            }

            vector.e(i, this.specProvider.get(i).b(playTimeNanos, initialValue.a(i), targetValue.a(i), initialVelocity.a(i)));
        }

        vector = this.velocityVector;
        if (vector == null) {
            Intrinsics.throwUninitializedPropertyAccessException("velocityVector");
            x = null;
        } else {
            x = vector;
        }

        return x;
    }

    @Override
    public E8 f(long playTimeNanos, E8 initialValue, E8 targetValue, E8 initialVelocity) {
        E8 x;
        // Created once from the first initialValue and reused the same way, so the returned vector
        // changes on the next call.
        if (this.valueVector == null) {
            this.valueVector = F8.g(initialValue);
        }

        x = this.valueVector;
        E8 vector;
        if (x == null) {
            Intrinsics.throwUninitializedPropertyAccessException("valueVector");
            x = null;
        }
        int size = x.b();

        for(int i = 0; i < size; ++i) {
            vector = this.valueVector;
            if (vector == null) {
                Intrinsics.throwUninitializedPropertyAccessException("valueVector");
                vector = null;
            }

            vector.e(i, this.specProvider.get(i).e(playTimeNanos, initialValue.a(i), targetValue.a(i), initialVelocity.a(i)));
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
    public E8 g(E8 initialValue, E8 targetValue, E8 initialVelocity) {
        // Created once from the first initialVelocity and reused, so the returned vector is
        // overwritten by later calls.
        if (this.endVelocityVector == null) {
            this.endVelocityVector = F8.g(initialVelocity);
        }

        E8 current = this.endVelocityVector;
        E8 vector;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("endVelocityVector");
            current = null;
        }
        int size = current.b();

        for(int i = 0; i < size; ++i) {
            vector = this.endVelocityVector;
            if (vector == null) {
                Intrinsics.throwUninitializedPropertyAccessException("endVelocityVector");
                vector = null;
            }

            vector.e(i, this.specProvider.get(i).d(initialValue.a(i), targetValue.a(i), initialVelocity.a(i)));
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
