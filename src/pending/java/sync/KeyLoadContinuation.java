/*
 * Resume state for CoroutineLambda.emit; j stores the value in result, sets bit 31 of label and
 * calls emit again with a null item and itself.
 */
package sync;

import app.coroutines.CoroutineLambda;

public final class KeyLoadContinuation extends ub.c_2 {
    public int label;
    public Object result;
    public final CoroutineLambda this$0;

    public KeyLoadContinuation(CoroutineLambda coroutineLambda, sb.e_2 continuation) {
        super(continuation);
        this.this$0 = coroutineLambda;
    }

    @Override
    public final Object j(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit((Object) null, this);
    }
}
