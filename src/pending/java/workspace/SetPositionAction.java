package workspace;

import app.util4.R2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.ui.scroll.ScrollConfigLambda;

/**
 * One-shot block that records a new position in the view model's state.
 */
public final class SetPositionAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function1 {
    public final String $position;
    public final EditWorkspaceDetailsViewModel this$0;

    public SetPositionAction(EditWorkspaceDetailsViewModel editWorkspaceDetailsViewModel, String str, kotlin.coroutines.Continuation continuation) {
        super(1, continuation);
        this.this$0 = editWorkspaceDetailsViewModel;
        this.$position = str;
    }

    @Override
    public final Object j(Object p1) {
        R2_2.n(p1);
        EditWorkspaceDetailsViewModel editWorkspaceDetailsViewModel = this.this$0;
        EditWorkspaceDetailsViewState editWorkspaceDetailsViewState = editWorkspaceDetailsViewModel.currentState;
        // With no currentState yet, the earlier position counts as null when compared.
        String currentPosition = editWorkspaceDetailsViewState != null ? editWorkspaceDetailsViewState.position : null;
        String position = this.$position;
        boolean changed = !kotlin.jvm.internal.Intrinsics.areEqual(currentPosition, position);
        editWorkspaceDetailsViewModel.setState(editWorkspaceDetailsViewModel.updateState(new ScrollConfigLambda(position, changed, 4)));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj) {
        // Builds a new instance around the given continuation and runs it immediately. The result
        // is always Unit.
        SetPositionAction setPositionAction = new SetPositionAction(this.this$0, this.$position, (kotlin.coroutines.Continuation) obj);
        setPositionAction.j(Unit.INSTANCE);
        return Unit.INSTANCE;
    }
}
