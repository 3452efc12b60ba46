package workspace;

import app.util4.R2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import lambda.SelectDepartmentLambda;

/**
 * One-shot block that records a department choice in the view model's state.
 */
public final class SelectDepartmentAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function1 {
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
    public final Object j(Object p1) {
        R2_2.n(p1);
        EditWorkspaceDetailsViewModel editWorkspaceDetailsViewModel = this.this$0;
        EditWorkspaceDetailsViewState editWorkspaceDetailsViewState = editWorkspaceDetailsViewModel.currentState;
        // Before any state exists, currentState is null and the previous id is taken as null for
        // the comparison.
        String selectedDepartmentId = editWorkspaceDetailsViewState != null ? editWorkspaceDetailsViewState.selectedDepartmentId : null;
        String departmentId = this.$departmentId;
        boolean changed = !kotlin.jvm.internal.Intrinsics.areEqual(selectedDepartmentId, departmentId);
        // The new state is built from getState() through updateState, then set. The flag above is
        // passed along with the id and name.
        editWorkspaceDetailsViewModel.setState(editWorkspaceDetailsViewModel.updateState(new SelectDepartmentLambda(departmentId, this.$departmentName, changed, 3)));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj) {
        // Builds a new instance around the given continuation and runs it at once. It always
        // returns Unit, whatever j returns.
        SelectDepartmentAction selectDepartmentAction = new SelectDepartmentAction(this.this$0, this.$departmentId, this.$departmentName, (kotlin.coroutines.Continuation) obj);
        selectDepartmentAction.j(Unit.INSTANCE);
        return Unit.INSTANCE;
    }
}
