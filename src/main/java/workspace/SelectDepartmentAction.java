/*
 * Applies a department choice to an EditWorkspaceDetailsViewModel. It replaces the department id
 * and name in the state and turns saving on when the id differs from the one in currentState.
 */
package workspace;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;


public final class SelectDepartmentAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function1<Object, Object> {
    public final String $departmentId;
    public final String $departmentName;
    public final EditWorkspaceDetailsViewModel this$0;

    public SelectDepartmentAction(EditWorkspaceDetailsViewModel editWorkspaceDetailsViewModel, String str, String str2, kotlin.coroutines.Continuation continuation) {
        super(1, continuation);
        this.this$0 = editWorkspaceDetailsViewModel;
        this.$departmentId = str;
        this.$departmentName = str2;
    }

    @Override
    public final Object invokeSuspend(Object p1) {
        ResultKt.throwOnFailure(p1);
        EditWorkspaceDetailsViewModel editWorkspaceDetailsViewModel = this.this$0;
        EditWorkspaceDetailsViewState editWorkspaceDetailsViewState = editWorkspaceDetailsViewModel.currentState;
        String selectedDepartmentId = editWorkspaceDetailsViewState != null ? editWorkspaceDetailsViewState.selectedDepartmentId : null;
        String departmentId = this.$departmentId;
        // Example: with currentState holding department a, choosing a gives changed false and
        // choosing b gives true. With no currentState, any non-null id counts as a change.
        boolean changed = !kotlin.jvm.internal.Intrinsics.areEqual(selectedDepartmentId, departmentId);
        // The mask 2047 & ~(2 | 4 | 1024) = 1017 replaces only the department id, department name
        // and saveEnabled, and keeps every other field.
        editWorkspaceDetailsViewModel.setState(editWorkspaceDetailsViewModel.updateState(state -> EditWorkspaceDetailsViewState.copy$default((EditWorkspaceDetailsViewState) state, null, departmentId, this.$departmentName, null, null, false, false, false, false, null, changed, 2047 & ~(2 | 4 | 1024))));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each call runs the body on a fresh instance bound to the given continuation and returns
        // Unit whatever the body returns.
        SelectDepartmentAction selectDepartmentAction = new SelectDepartmentAction(this.this$0, this.$departmentId, this.$departmentName, (kotlin.coroutines.Continuation) obj);
        selectDepartmentAction.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }
}
