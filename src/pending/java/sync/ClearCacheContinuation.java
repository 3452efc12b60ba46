/*
 * Resume state for UserSessionInteractor.getAccessToken; j keeps the incoming value in result,
 * sets bit 31 of label (1 becomes -2147483647) and re-enters getAccessToken with itself.
 */
package sync;

public final class ClearCacheContinuation extends ub.c_2 {
    public int label;
    public Object result;
    public final UserSessionInteractor this$0;

    public ClearCacheContinuation(UserSessionInteractor userSessionInteractor, sb.e_2 continuation) {
        super(continuation);
        this.this$0 = userSessionInteractor;
    }

    @Override
    public final Object j(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getAccessToken(this);
    }
}
