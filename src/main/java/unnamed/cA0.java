/*
 * Immutable set of CameraX resolution options (an aspect ratio strategy, a resolution strategy, a
 * resolution filter and an int), built through the nested builder a, which can also start from an
 * existing instance.
 */
package unnamed;

import androidx.camera.core.resolutionselector.AspectRatioStrategy;
import androidx.camera.core.resolutionselector.ResolutionFilter;
import androidx.camera.core.resolutionselector.ResolutionStrategy;

public final class cA0 {
    public final AspectRatioStrategy a;
    public final ResolutionStrategy b;
    public final ResolutionFilter c;
    public final int d;

    public static final class a {
        /**
         * Defaults: the 4:3 fallback-auto aspect ratio strategy, no resolution strategy or filter,
         * and 0 for d.
         */
        public AspectRatioStrategy a = AspectRatioStrategy.RATIO_4_3_FALLBACK_AUTO_STRATEGY;
        public ResolutionStrategy b = null;
        public ResolutionFilter c = null;
        public int d = 0;

        public a() {
        }

        /**
         * Copies through the getters, whose letters differ from the fields: b() gives the aspect
         * ratio strategy, d() the resolution strategy, c() the filter and a() the int.
         */
        public a(cA0 options) {
            this.a = options.b();
            this.b = options.d();
            this.c = options.c();
            this.d = options.a();
        }

        public static a b(cA0 options) {
            return new a(options);
        }

        /**
         * Each call makes a new cA0 from the builder's current values, so changing and reusing the
         * builder afterwards leaves earlier results untouched.
         */
        public cA0 a() {
            return new cA0(this.a, this.b, this.c, this.d);
        }

        public a c(int timeoutSeconds) {
            this.d = timeoutSeconds;
            return this;
        }

        public a d(AspectRatioStrategy priority) {
            this.a = priority;
            return this;
        }

        public a e(ResolutionFilter cachePolicy) {
            this.c = cachePolicy;
            return this;
        }

        public a f(ResolutionStrategy retryPolicy) {
            this.b = retryPolicy;
            return this;
        }
    }

    public cA0(AspectRatioStrategy priority, ResolutionStrategy retryPolicy, ResolutionFilter cachePolicy, int timeoutSeconds) {
        this.a = priority;
        this.b = retryPolicy;
        this.c = cachePolicy;
        this.d = timeoutSeconds;
    }

    public int a() {
        return this.d;
    }

    public AspectRatioStrategy b() {
        return this.a;
    }

    public ResolutionFilter c() {
        return this.c;
    }

    public ResolutionStrategy d() {
        return this.b;
    }
}
