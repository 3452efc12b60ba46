/*
 * Applies new position text to an EditWorkspaceDetailsViewModel as a one-argument suspend
 * function. invoke builds a fresh instance through create and runs its body. The body compares the
 * text with currentState and stores an updated state.
 */
package workspace;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

public final class SetPositionAction extends SuspendLambda implements Function1<Object, Object> {
    public final String $position;
    public final EditWorkspaceDetailsViewModel this$0;

    public SetPositionAction(EditWorkspaceDetailsViewModel editWorkspaceDetailsViewModel, String str, Continuation continuation) {
        super(1, continuation);
        this.this$0 = editWorkspaceDetailsViewModel;
        this.$position = str;
    }

    @Override
    public final Object invokeSuspend(Object p1) {
        ResultKt.throwOnFailure(p1);
        EditWorkspaceDetailsViewModel editWorkspaceDetailsViewModel = this.this$0;
        EditWorkspaceDetailsViewState editWorkspaceDetailsViewState = editWorkspaceDetailsViewModel.currentState;
        // A null currentState gives a null baseline, so any non-null position enables saving.
        String currentPosition = editWorkspaceDetailsViewState != null ? editWorkspaceDetailsViewState.position : null;
        String position = this.$position;
        // Example: with Nurse loaded, entering Nurse again gives changed false and Nurse2 gives
        // true. Typing back to the loaded text turns saving off again.
        boolean changed = !kotlin.jvm.internal.Intrinsics.areEqual(currentPosition, position);
        // Only position (bit 8) and saveEnabled (bit 1024) are replaced; saving is enabled while
        // the position differs from the loaded one.
        editWorkspaceDetailsViewModel.setState(editWorkspaceDetailsViewModel.updateState(state ->
                EditWorkspaceDetailsViewState.copy$default((EditWorkspaceDetailsViewState) state, null, null, null, position, null, false, false, false, false, null, changed, 2047 & ~(8 | 1024))));
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        // Returns a new instance for the given continuation and leaves this one unchanged.
        return new SetPositionAction(this.this$0, this.$position, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((SetPositionAction) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }
}
