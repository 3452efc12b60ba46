/*
 * Holds the suspended state of CylaToPresenter.attachView. j records the result in label, sets the
 * top bit of resultType, and calls attachView again with itself.
 */
package app.ui.dialog;

public final class ResumeContinuation extends ub.c_2 {
    public CylaToView view;
    public Object label;
    public final CylaToPresenter presenter;
    public int resultType;

    public ResumeContinuation(CylaToPresenter cylaToPresenter, sb.e_2 continuation) {
        super(continuation);
        this.presenter = cylaToPresenter;
    }

    @Override
    public final Object j(Object obj) {
        this.label = obj;
        this.resultType |= Integer.MIN_VALUE;
        return this.presenter.attachView(null, this);
    }
}
