/*
 * Holds state for re-entering UserSessionInteractor.setDoNotDisturb: two saved values, a saved
 * DoNotDisturbResponse, the last result and a label. j records the result, ORs Integer.MIN_VALUE
 * into label and calls setDoNotDisturb with null and itself; tb.a_2.COROUTINE_SUSPENDED is
 * returned as is, and any other value is wrapped in a new ob.f_2.
 */
package sync;

import nz.co.dravonia.app.infrastructure.models.response.DoNotDisturbResponse;

public final class DoNotDisturbContinuation extends ub.c_2 {
    public Object savedFirst;
    public Object savedSecond;
    public DoNotDisturbResponse savedResponse;
    public Object result;
    public int label;
    public final UserSessionInteractor userSessionInteractor;

    public DoNotDisturbContinuation(UserSessionInteractor userSessionInteractor, sb.e_2 continuation) {
        super(continuation);
        this.userSessionInteractor = userSessionInteractor;
    }

    @Override
    public final Object j(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object forceDNDFlow = this.userSessionInteractor.setDoNotDisturb(null, this);
        if (forceDNDFlow == tb.a_2.COROUTINE_SUSPENDED) {
            return forceDNDFlow;
        }
        return new ob.f_2(forceDNDFlow);
    }
}
