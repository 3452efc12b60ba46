/*
 * Keeps the paused state of SecureLibraryViewModel.removeMediaAt, with savedIndex held across
 * pauses. Each resume stores the result and calls removeMediaAt again with this object.
 */
package app.media2;

public final class RemoveMediaAtContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public SecureLibraryViewModel savedViewModel;
    public int savedIndex;
    public Object result;
    public int label;
    public final SecureLibraryViewModel viewModel;

    public RemoveMediaAtContinuation(SecureLibraryViewModel viewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit changes, which flags a resumption and keeps the resume point in the
        // lower bits.
        this.label |= 0x80000000;
        return this.viewModel.removeMediaAt(0, this);
    }
}
