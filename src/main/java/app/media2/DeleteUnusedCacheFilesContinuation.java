/*
 * Keeps the paused state of SecureLibraryViewModel.deleteUnusedCacheFiles. Each resume records the
 * awaited result and calls deleteUnusedCacheFiles again with this object.
 */
package app.media2;

public final class DeleteUnusedCacheFilesContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public SecureLibraryViewModel savedViewModel;
    public Object result;
    public int label;
    public final SecureLibraryViewModel viewModel;

    public DeleteUnusedCacheFilesContinuation(SecureLibraryViewModel viewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit flags a resumption and leaves the lower label bits, the resume
        // point, as they were.
        this.label |= 0x80000000;
        return this.viewModel.deleteUnusedCacheFiles(this);
    }
}
