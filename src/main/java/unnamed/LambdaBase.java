/*
 * Base for suspend lambdas: it records a fixed arity next to the continuation state it inherits.
 * Its text form depends on whether a completion is attached.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public abstract class LambdaBase extends ContinuationBase implements FunctionWithArity {
    public final int arity;

    public LambdaBase(int arity, Continuation continuation) {
        super(continuation);
        this.arity = arity;
    }

    @Override
    public int getArity() {
        return this.arity;
    }

    @Override
    public String toString() {
        String strRenderLambdaToString;
        // With a completion attached, the superclass's rendering is used. Otherwise reflection
        // renders the lambda's signature.
        if (getCompletion() != null) {
            strRenderLambdaToString = super.toString();
        } else {
            strRenderLambdaToString = Reflection.renderLambdaToString(this);
            Intrinsics.checkNotNullExpressionValue(strRenderLambdaToString, "renderLambdaToString(...)");
        }
        return strRenderLambdaToString;
    }
}
