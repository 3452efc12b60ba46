package app.ui.base;

public final class ContinuationC extends ub.c_2 {

    public ConsentFormListPresenter owner;
    public Object result;
    public int label;

    public final ConsentFormListPresenter presenter;

    public ContinuationC(ConsentFormListPresenter consentFormListPresenter, sb.e_2 continuation) {
        super(continuation);
        this.presenter = consentFormListPresenter;
    }

    @Override
    public final Object j(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // verifyAndNavigate gets this frame, and its return value goes back unwrapped, suspended
        // marker included.
        return this.presenter.verifyAndNavigate(this);
    }
}
