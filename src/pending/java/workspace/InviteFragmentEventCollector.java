/*
 * Coroutine block that receives one-off events for WorkspaceInviteFragment. invoke binds the event
 * to a fresh copy through create and runs it at once. invokeSuspend shows the link-reset success
 * snackbar for WorkspaceListAction.instance or ViewEventSuccess.instance and ignores every other
 * event. It finishes without suspending and returns Unit.
 */
package workspace;

import app.consent.state.ForgotPasswordEvent;
import app.consent.state.ViewEventSuccess;
import app.coroutine.CoroutineState;
import app.coroutines.internal.SuspendBlock;
import app.util4.ResultChecks;
import coroutine.context.ContinuationHandle;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import nz.co.dravonia.app.R;
import nz.co.dravonia.app.infrastructure.utils.AppUtils;
import nz.co.dravonia.app.ui.workspace.WorkspaceInviteFragment;

public final class InviteFragmentEventCollector extends SuspendBlock implements Function2 {
    public Object value;
	public final WorkspaceInviteFragment fragment;

	public InviteFragmentEventCollector(WorkspaceInviteFragment workspaceInviteFragment, ContinuationHandle continuation) {
		super(2, continuation);
        this.fragment = workspaceInviteFragment;
    }

    @Override
    public final ContinuationHandle create(Object obj, ContinuationHandle continuation) {
        InviteFragmentEventCollector inviteFragmentEventCollector = new InviteFragmentEventCollector(this.fragment, continuation);
        // Each event gets its own instance, so value belongs to a single invocation.
        inviteFragmentEventCollector.value = obj;
        return inviteFragmentEventCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        InviteFragmentEventCollector inviteFragmentEventCollector = (InviteFragmentEventCollector) create((ForgotPasswordEvent) obj, (ContinuationHandle) obj2);
        Unit unit = Unit.INSTANCE;
        inviteFragmentEventCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown before any event is handled.
        ResultChecks.throwOnFailure(obj);
        ForgotPasswordEvent forgotPasswordEvent = (ForgotPasswordEvent) this.value;
		// Both events are matched by equality against single shared instances, and both lead to
		// the same message.
		if (kotlin.jvm.internal.Intrinsics.areEqual(forgotPasswordEvent, WorkspaceListAction.instance) || kotlin.jvm.internal.Intrinsics.areEqual(forgotPasswordEvent, ViewEventSuccess.instance)) {
            WorkspaceInviteFragment fragment = this.fragment;
            AppUtils.showSnackbarRes(fragment, R.string.link_reset_successful);
        }
        return Unit.INSTANCE;
    }
}
