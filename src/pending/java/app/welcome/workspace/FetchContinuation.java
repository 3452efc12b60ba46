/*
 * Continuation frame for loadWorkspaceOptions, keeping the view model, the label and the resumed
 * result between suspensions.
 */
package app.welcome.workspace;

public final class FetchContinuation extends ub.c_2 {
    public Object loadedItems;
    public Object result;
    public int label;
    public final WorkspaceDetailsViewModel2 viewModel;

    public FetchContinuation(WorkspaceDetailsViewModel2 workspaceDetailsViewModel2, sb.e_2 continuation) {
        super(continuation);
        this.viewModel = workspaceDetailsViewModel2;
    }

    @Override
    public final Object j(Object result) {
        this.result = result;
        // Setting the sign bit tells loadWorkspaceOptions that it is resuming this frame rather
        // than being called fresh.
        this.label |= Integer.MIN_VALUE;
        return WorkspaceDetailsViewModel2.loadWorkspaceOptions(this.viewModel, null, this);
    }
}
