package unnamed;

public final class cA0 {
    public final Gd a;
    public final eA0 b;
    public final bA0 c;
    public final int d;

    public static final class a {
        public Gd a = Gd.c;
        public eA0 b = null;
        public bA0 c = null;
        public int d = 0;

        public a() {
        }

        public a(cA0 options) {
            this.a = options.b();
            this.b = options.d();
            this.c = options.c();
            this.d = options.a();
        }

        public static a b(cA0 options) {
            return new a(options);
        }

        public cA0 a() {
            return new cA0(this.a, this.b, this.c, this.d);
        }

        public a c(int timeoutSeconds) {
            this.d = timeoutSeconds;
            return this;
        }

        public a d(Gd priority) {
            this.a = priority;
            return this;
        }

        public a e(bA0 cachePolicy) {
            this.c = cachePolicy;
            return this;
        }

        public a f(eA0 retryPolicy) {
            this.b = retryPolicy;
            return this;
        }
    }

    public cA0(Gd priority, eA0 retryPolicy, bA0 cachePolicy, int timeoutSeconds) {
        this.a = priority;
        this.b = retryPolicy;
        this.c = cachePolicy;
        this.d = timeoutSeconds;
    }

    public int a() {
        return this.d;
    }

    public Gd b() {
        return this.a;
    }

    public bA0 c() {
        return this.c;
    }

    public eA0 d() {
        return this.b;
    }
}
