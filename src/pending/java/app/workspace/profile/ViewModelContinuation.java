/*
 * Continuation object for WorkspaceProfileViewModel.loadWorkspaceData, holding the view model it
 * resumes, two view model slots and the last resumed value across suspension.
 */
package app.workspace.profile;

public final class ViewModelContinuation extends ub.c_2 {
    public WorkspaceProfileViewModel viewModelRef;
    public WorkspaceProfileViewModel viewModelState;
    public Object result;
    public int label;
    public final WorkspaceProfileViewModel viewModel;

    public ViewModelContinuation(WorkspaceProfileViewModel workspaceProfileViewModel, sb.e_2 continuation) {
        super(continuation);
        this.viewModel = workspaceProfileViewModel;
    }

    @Override
    public final Object j(Object obj) {
        // Keep the resumed value and flag the continuation as resumed before re-entering the load.
        this.result = obj;
        // OR with Integer.MIN_VALUE sets only the sign bit, so the lower bits of label are left
        // unchanged.
        this.label |= Integer.MIN_VALUE;
        return WorkspaceProfileViewModel.loadWorkspaceData(this.viewModel, this);
    }
}
