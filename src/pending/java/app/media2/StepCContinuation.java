package app.media2;

/**
 * On resumption it stores the incoming value in result, sets label's top bit, and re-enters
 * deleteUnusedCacheFiles with itself.
 */
public final class StepCContinuation extends ub.c_2 {
    public SecureLibraryViewModel savedViewModel;
    public Object result;
    public int label;
    public final SecureLibraryViewModel viewModel;

    public StepCContinuation(SecureLibraryViewModel viewModel, sb.e_2 continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object j(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return this.viewModel.deleteUnusedCacheFiles(this);
    }
}
