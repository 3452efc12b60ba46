/*
 * Keeps a suspended CreateWorkspaceViewModel.createWorkspace call's progress between suspensions;
 * invokeSuspend stores the resumed value in result and calls createWorkspace again with this
 * object, which also carries view-model, value, state and flow fields.
 */
package workspace;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class CreateWorkspaceContinuation extends ContinuationImpl {
    public CreateWorkspaceViewModel savedViewModel;
    public Object savedValue;
    public Object savedState;
    public MutableStateFlow savedFlow;
    public Object result;
	public int label;
	public final CreateWorkspaceViewModel viewModel;

	public CreateWorkspaceContinuation(CreateWorkspaceViewModel createWorkspaceViewModel, Continuation continuation) {
		super(continuation);
        this.viewModel = createWorkspaceViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        // The first argument is null on every resumption.
        return this.viewModel.createWorkspace(null, this);
    }
}
