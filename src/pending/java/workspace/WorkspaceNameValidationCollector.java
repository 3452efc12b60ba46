/*
 * Validates the workspace name text as it changes and publishes the result to
 * CreateWorkspaceViewModel. invoke binds each text value to a new instance through create and runs
 * invokeSuspend. invokeSuspend turns the text into a String, checks it, and stores the Boolean in
 * the view model's nameValid holder, without touching any views.
 */
package workspace;

import app.coroutine.CoroutineState;
import app.coroutines.internal.SuspendBlock;
import app.ui.conversation.ConversationScreensKt;
import app.util4.ResultChecks;
import coroutine.context.ContinuationHandle;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import text.TextChecks;

public final class WorkspaceNameValidationCollector extends SuspendBlock implements Function2 {
    public Object value;
	public final CreateWorkspaceFragment fragment;

	public WorkspaceNameValidationCollector(CreateWorkspaceFragment createWorkspaceFragment, ContinuationHandle continuation) {
		super(2, continuation);
        this.fragment = createWorkspaceFragment;
    }

    @Override
    public final ContinuationHandle create(Object obj, ContinuationHandle continuation) {
        WorkspaceNameValidationCollector workspaceNameValidationCollector = new WorkspaceNameValidationCollector(this.fragment, continuation);
        workspaceNameValidationCollector.value = obj;
        return workspaceNameValidationCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        WorkspaceNameValidationCollector workspaceNameValidationCollector = (WorkspaceNameValidationCollector) create((CharSequence) obj, (ContinuationHandle) obj2);
        Unit unit = Unit.INSTANCE;
        workspaceNameValidationCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(obj);
        CharSequence text = (CharSequence) this.value;
        // The view model is looked up from the fragment again for every value.
        CreateWorkspaceViewModel viewModel = (CreateWorkspaceViewModel) this.fragment.viewModel.getValue();
        String workspaceName = text.toString();
        ConversationScreensKt.checkParameterNotNull(workspaceName, "workspaceName");
        // A valid name is non-blank and at most 250 characters long
        Boolean isValid = !TextChecks.isBlank(workspaceName) && workspaceName.length() < 251;
        // Each text value overwrites nameValid, so it always reflects the latest text.
        viewModel.nameValid.setValue(isValid);
        return Unit.INSTANCE;
    }
}
