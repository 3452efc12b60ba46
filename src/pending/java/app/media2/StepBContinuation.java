package app.media2;

/**
 * Carries the view model and an index across suspension. On resumption it sets label's top bit and
 * re-enters removeMediaAt with index 0.
 */
public final class StepBContinuation extends ub.c_2 {
    public SecureLibraryViewModel savedViewModel;
    public int savedIndex;
    public Object result;
    public int label;
    public final SecureLibraryViewModel viewModel;

    public StepBContinuation(SecureLibraryViewModel viewModel, sb.e_2 continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object j(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return this.viewModel.removeMediaAt(0, this);
    }
}
