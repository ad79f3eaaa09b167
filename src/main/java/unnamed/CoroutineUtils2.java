package unnamed;

public abstract class CoroutineUtils2 extends CoroutineIntrinsics {
    public static Object getCOROUTINE_SUSPENDED() {
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
