/*
 * Continuation for ConsentFormListPresenter.loadConsentForms. On resume it stores the incoming
 * value and sets the sign bit of label, which loadConsentForms can test, then calls
 * loadConsentForms again with itself.
 */
package app.ui.base;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationB extends ContinuationImpl {
    public ConsentFormListPresenter owner;
    public Object result;
    public int label;
    public final ConsentFormListPresenter presenter;

    public ContinuationB(ConsentFormListPresenter presenter, Continuation continuation) {
        super(continuation);
        this.presenter = presenter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return presenter.loadConsentForms(this);
    }
}
