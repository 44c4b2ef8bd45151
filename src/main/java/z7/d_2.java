/*
 * Drives a suspending block with a receiver once, with no context of its own. The first resume
 * sets the label to 1 and calls the block with d and this object. A resume after the block
 * suspended returns the delivered result.
 */
package z7;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl;
import kotlin.jvm.functions.Function2;

public final class d_2 extends RestrictedContinuationImpl {
    public int b;
    public final Function2 c;
    public final Object d;

    public d_2(Continuation completion, Function2 block, Object receiver) {
        super(completion);
        c = block;
        d = receiver;
    }

    @Override
    public Object invokeSuspend(Object result) {
        int label = this.b;
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException("This coroutine had already completed".toString());
            }
            // Moving to 2 makes any further resume throw.
            this.b = 2;
            ResultKt.throwOnFailure(result);
        } else {
            this.b = 1;
            ResultKt.throwOnFailure(result);
            Function2 block = this.c;
            result = block.invoke(d, this);
        }
        return result;
    }
}
