/*
 * Holds two flags, two strings and an interactor. j records the resume value, marks state, and
 * calls SendMessageInteractor.resolveRepliedMessage again with false and null arguments plus
 * itself.
 */
package sync;

public final class SecondFlaggedContinuation extends ub.c_2 {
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

    public SecondFlaggedContinuation(SendMessageInteractor outer, sb.e_2 continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object j(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.outer.resolveRepliedMessage(false, false, null, null, null, this);
    }
}
