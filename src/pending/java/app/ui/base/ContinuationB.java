package app.ui.base;

public final class ContinuationB extends ub.c_2 {
    public ConsentFormListPresenter owner;
    public Object result;
    public int label;
    public final ConsentFormListPresenter presenter;

    public ContinuationB(ConsentFormListPresenter presenter, sb.e_2 continuation) {
        super(continuation);
        this.presenter = presenter;
    }

    @Override
    public final Object j(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The loadConsentForms result is returned directly, without the wrapping the other frames
        // add.
        return presenter.loadConsentForms(this);
    }
}
