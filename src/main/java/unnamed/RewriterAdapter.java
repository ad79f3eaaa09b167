/*
 * Lets a Rewriter serve as a TextRewriter by passing every rewrite call, continuation included,
 * straight to it and returning whatever it returns.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class RewriterAdapter implements TextRewriter {

    public final Rewriter rewriter;

    public RewriterAdapter(Rewriter rewriter) {
        Intrinsics.checkNotNullParameter(rewriter, "rewriter");
        this.rewriter = rewriter;
    }

    @Override
    public Object rewrite(Persona persona, String text, String instruction, AgentConfig agentConfig, Continuation continuation) {
        return this.rewriter.rewrite(persona, text, instruction, agentConfig, continuation);
    }
}
