/*
 * Runs a suspending block once as a continuation with no context of its own. The first resume sets
 * the label to 1 and calls the block with this object as its continuation. If the block suspended,
 * the next resume passes its result through.
 */
package z7;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl;
import kotlin.jvm.functions.Function1;

public final class b_2 extends RestrictedContinuationImpl {
    public int b;
    public final Function1 c;

    public b_2(Continuation completion, Function1 block) {
        super(completion);
        c = block;
    }

    @Override
    public Object invokeSuspend(Object result) {
        int label = b;
        if (label != 0) {
            if (label != 1) {
                // A third resume finds label 2 and is rejected here.
                throw new IllegalStateException("This coroutine had already completed".toString());
            }
            b = 2;
            ResultKt.throwOnFailure(result);
        } else {
            b = 1;
            ResultKt.throwOnFailure(result);
            Function1 block = this.c;
            result = block.invoke(this);
        }
        return result;
    }
}
