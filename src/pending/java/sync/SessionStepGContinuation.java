/*
 * Holds state for re-entering LoginRemoteUseCase.fetchRemote: the last result and a label. j
 * records the result, ORs Integer.MIN_VALUE into label and calls fetchRemote with null and itself;
 * tb.a_2.COROUTINE_SUSPENDED is returned as is, any other value wrapped in ob.f_2.
 */
package sync;

public final class SessionStepGContinuation extends ub.c_2 {
    public Object result;
    public int label;
    public final LoginRemoteUseCase loginRemoteUseCase;

    public SessionStepGContinuation(LoginRemoteUseCase loginRemoteUseCase, sb.e_2 continuation) {
        super(continuation);
        this.loginRemoteUseCase = loginRemoteUseCase;
    }

    @Override
    public final Object j(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object fetchRemote = this.loginRemoteUseCase.fetchRemote(null, this);
        if (fetchRemote == tb.a_2.COROUTINE_SUSPENDED) {
            return fetchRemote;
        }
        return new ob.f_2(fetchRemote);
    }
}
