/*
 * Holds two flags, two strings and an interactor for
 * SendMessageInteractor.resolveForwardedMessage. j records the resume value, marks state, and
 * calls that method again with false and null arguments plus itself.
 */
package sync;

public final class FlaggedContinuation extends ub.c_2 {
    /**
     * j writes none of these fields; it only sets result and state.
     */
    public SendMessageInteractor delegate;
    public boolean firstFlag;
    public Object result;
    public boolean secondFlag;
    public String label;
    public String code;
    public int state;
    public final SendMessageInteractor outer;

    public FlaggedContinuation(SendMessageInteractor outer, sb.e_2 continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object j(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.outer.resolveForwardedMessage(false, false, null, null, null, this);
    }
}
