/*
 * Drives a suspending block with receiver f once, using the given CoroutineContext. Label 0 calls
 * the block with f and this object as its continuation. Label 1 returns the result delivered after
 * the block suspended, and label 2 rejects any further resume.
 */
package z7;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;

public final class e_2 extends ContinuationImpl {
    public int d;
    public final Function2 e;
    public final Object f;

    public e_2(Continuation completion, CoroutineContext context, Function2 block, Object receiver) {
        super(completion, context);
        e = block;
        f = receiver;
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
            // A failed result is thrown before the block starts, so the block never runs on an
            // error.
            ResultKt.throwOnFailure(result);
            Function2 block = e;
            result = block.invoke(f, this);
        }
        return result;
    }
}
