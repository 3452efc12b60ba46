/*
 * Stores the resume value, marks state, and calls LoginStatusListener.onLoginStatus again with
 * null and itself, passing back its result unchanged.
 */
package sync;

public final class DelegateResultContinuation extends ub.c_2 {
    /**
     * j never writes this field; unlike outer, it is not final.
     */
    public LoginStatusListener delegate;
    public Object result;
    public int state;
    public final LoginStatusListener outer;

    public DelegateResultContinuation(LoginStatusListener outer, sb.e_2 continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object j(Object obj) {
        this.result = obj;
        // The OR makes state negative and keeps its lower bits.
        this.state |= Integer.MIN_VALUE;
        return this.outer.onLoginStatus(null, this);
    }
}
