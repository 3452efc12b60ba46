package workspace;

import app.util4.R2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Starts three child coroutines in the scope passed in through L$0.
 */
public final class InitWorkspaceAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2 {
    public Object L$0;
    public final EditWorkspaceDetailsViewModel this$0;

    public InitWorkspaceAction(EditWorkspaceDetailsViewModel editWorkspaceDetailsViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.this$0 = editWorkspaceDetailsViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation g(Object obj, kotlin.coroutines.Continuation continuation) {
        InitWorkspaceAction initWorkspaceAction = new InitWorkspaceAction(this.this$0, continuation);
        initWorkspaceAction.L$0 = obj;
        return initWorkspaceAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Unlike the single-argument actions, this returns j's result, not a fixed Unit.
        return ((InitWorkspaceAction) g((Mb.C_2) obj, (kotlin.coroutines.Continuation) obj2)).j(Unit.INSTANCE);
    }

    @Override
    public final Object j(Object p1) {
        R2_2.n(p1);
        Mb.C_2 coroutineScope = (Mb.C_2) this.L$0;
        EditWorkspaceDetailsViewModel editWorkspaceDetailsViewModel = this.this$0;
        // The three blocks are started in this order in the same scope. The value returned is that
        // of the last start call.
        c6.x_2.k(coroutineScope, null, null, new WaitForSyncCoroutine(editWorkspaceDetailsViewModel, null), 3);
        c6.x_2.k(coroutineScope, null, null, new RefreshSessionCoroutine(editWorkspaceDetailsViewModel, null), 3);
        return c6.x_2.k(coroutineScope, null, null, new FlushQueueCoroutine(editWorkspaceDetailsViewModel, null), 3);
    }
}
