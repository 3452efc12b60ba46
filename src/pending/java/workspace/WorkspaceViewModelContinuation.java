package workspace;

import app.coroutines.internal.ContinuationStep;
import app.flow2.StateFlowHolder;
import coroutine.context.ContinuationHandle;

/**
 * Resumption frame for createWorkspace. The saved fields keep its locals across a suspension, and
 * result carries the resumed value.
 */
public final class WorkspaceViewModelContinuation extends ContinuationStep {
    public CreateWorkspaceViewModel savedViewModel;
    public Object savedValue;
    public Object savedState;
    public StateFlowHolder savedFlow;
    public Object result;
	public int label;
	public final CreateWorkspaceViewModel viewModel;

	public WorkspaceViewModelContinuation(CreateWorkspaceViewModel createWorkspaceViewModel, ContinuationHandle continuation) {
		super(continuation);
        this.viewModel = createWorkspaceViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        // Re-enters createWorkspace with this frame, so it continues from the saved label.
        return this.viewModel.createWorkspace(null, this);
    }
}
