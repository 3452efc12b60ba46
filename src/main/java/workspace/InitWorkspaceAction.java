/*
 * Coroutine body that takes a CoroutineScope as its receiver and starts three child jobs for an
 * EditWorkspaceDetailsViewModel: waiting for sync, refreshing the session and flushing a queue.
 * create copies the receiver into L$0. invoke makes a fresh instance through create and runs its
 * body. invokeSuspend launches the three jobs and does not wait for any of them.
 */
package workspace;

import kotlin.ResultKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class InitWorkspaceAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final EditWorkspaceDetailsViewModel this$0;

    public InitWorkspaceAction(EditWorkspaceDetailsViewModel editWorkspaceDetailsViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.this$0 = editWorkspaceDetailsViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        InitWorkspaceAction initWorkspaceAction = new InitWorkspaceAction(this.this$0, continuation);
        initWorkspaceAction.L$0 = obj;
        return initWorkspaceAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((InitWorkspaceAction) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object p1) {
        // A failed resume value is rethrown before any job is started.
        ResultKt.throwOnFailure(p1);
        CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        EditWorkspaceDetailsViewModel editWorkspaceDetailsViewModel = this.this$0;
        // All three launches use the same scope and default start, so they run concurrently with
        // no order among them. The Job of the last one is the return value.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> WaitForSyncCoroutineKt.WaitForSyncCoroutine(editWorkspaceDetailsViewModel, c));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> RefreshSessionCoroutineKt.RefreshSessionCoroutine(editWorkspaceDetailsViewModel, c));
        return BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> FlushQueueCoroutineKt.FlushQueueCoroutine(editWorkspaceDetailsViewModel, c));
    }
}
