/*
 * Drives a suspending block once, built on ContinuationImpl so that it carries the
 * CoroutineContext passed in. On the first resume the label moves to 1 and the block gets this
 * object as its continuation. A second resume returns the block's eventual result, and any later
 * resume throws.
 */
package z7;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

public final class c_2 extends ContinuationImpl {
    public int d;
    public final Function1 e;

    public c_2(Continuation completion, CoroutineContext context, Function1 block) {
        super(completion, context);
        e = block;
    }

    @Override
    public Object invokeSuspend(Object result) {
        int label = this.d;
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException("This coroutine had already completed".toString());
            }
            this.d = 2;
            ResultKt.throwOnFailure(result);
        } else {
            this.d = 1;
            ResultKt.throwOnFailure(result);
            Function1 block = this.e;
            // If the block suspends, its suspension marker is returned to the caller unchanged.
            result = block.invoke(this);
        }
        return result;
    }
}
