package unnamed;

import java.util.concurrent.Future;

/**
 * 将 Future 用 sn 包装后交给 xn。
 */
public abstract class FutureBinder {

    /**
     * 将 Future 包装为 sn 并交给指定的 xn。
     *
     * @param queue  接收包装结果的 xn
     * @param future 要包装的 Future
     */
    public static final void bindFuture(xn queue, Future future) {
        // Each call wraps the future in a new sn, so xn only receives the wrapper.
        queue.u(new sn(future));
    }
}
