/*
 * Holds state for re-entering UserSessionInteractor.signIn: two saved values, the last result and
 * a label. j records the result, ORs Integer.MIN_VALUE into label and returns whatever signIn
 * returns when passed null and itself.
 */
package sync;

public final class PresenceCheckContinuation extends ub.c_2 {
    public Object savedFirst;
    public Object savedSecond;
    public Object result;
    public int label;
    public final UserSessionInteractor userSessionInteractor;

    public PresenceCheckContinuation(UserSessionInteractor userSessionInteractor, sb.e_2 continuation) {
        super(continuation);
        this.userSessionInteractor = userSessionInteractor;
    }

    @Override
    public final Object j(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.userSessionInteractor.signIn(null, this);
    }
}
