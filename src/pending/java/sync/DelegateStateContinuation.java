/*
 * Keeps the resume value and state for a suspended CoroutineLambda.b call. When resumed, it calls
 * b again with null and itself.
 */
package sync;

import app.coroutines.CoroutineLambda;

public final class DelegateStateContinuation extends ub.c_2 {
    public Object result;
    public int state;
    public final CoroutineLambda owner;

    public DelegateStateContinuation(CoroutineLambda owner, sb.e_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object j(Object obj) {
        this.result = obj;
        // The OR only adds the sign bit; any lower bits already in state are kept.
        this.state |= Integer.MIN_VALUE;
        return this.owner.b(null, this);
    }
}
