/*
 * Continuation used by ConsentFormListPresenter.verifyAndNavigate. Resuming saves the value in
 * result, ORs Integer.MIN_VALUE into label, and re-enters verifyAndNavigate with this object,
 * returning whatever that call returns.
 */
package app.ui.base;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationC extends ContinuationImpl {

    public ConsentFormListPresenter owner;
    public Object result;
    public int label;

    public final ConsentFormListPresenter presenter;

    public ContinuationC(ConsentFormListPresenter consentFormListPresenter, Continuation continuation) {
        super(continuation);
        this.presenter = consentFormListPresenter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.presenter.verifyAndNavigate(this);
    }
}
