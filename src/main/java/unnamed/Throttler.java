/*
 * Defines a strategy that maps a StateFlow to a Flow. Its Factory singleton, exposed as Companion,
 * hands out two shared instances and builds TimedThrottler instances from an interval and a
 * timeout.
 */
package unnamed;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

public interface Throttler {
    Factory Companion = Factory.INSTANCE;

    Flow throttle(StateFlow state);

    final class Factory {
        public static final Factory INSTANCE = new Factory();
        /**
         * fast and slow are created once, when Factory is initialized, and every caller of the
         * getters shares them.
         */
        public static final Throttler fast = new FastThrottler();
        public static final Throttler slow = new SlowThrottler();

        public final Throttler create(long minimumInterval, long timeout) {
            // A fresh TimedThrottler is built on each call, with the arguments passed through as
            // given.
            return new TimedThrottler(minimumInterval, timeout);
        }

        /* Substitutes 0 and Long.MAX_VALUE for the arguments whose bits are set in the mask. */
        public static Throttler createWithDefaults(Factory factory, long minimumInterval, long timeout, int mask, Object marker) {
            // For example, mask 2 with minimumInterval 100 gives create(100, Long.MAX_VALUE), and
            // mask 3 replaces both arguments.
            if ((mask & 1) != 0) {
                minimumInterval = 0L;
            }

            if ((mask & 2) != 0) {
                timeout = Long.MAX_VALUE;
            }

            return factory.create(minimumInterval, timeout);
        }

        public final Throttler getFast() {
            return fast;
        }

        public final Throttler getSlow() {
            return slow;
        }
    }
}
