/*
 * Keeps the suspended state of WorkspaceViewModel.checkWorkspaceJoin between calls: on resume,
 * invokeSuspend saves the awaited result, marks the resume and calls checkWorkspaceJoin again with
 * this continuation.
 */
package ralnorel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class CheckWorkspaceJoinContinuation extends ContinuationImpl {
    public WorkspaceViewModel callerState;
    public Object spilledValue;
    public Object result;
    public int resumeFlags;
    public final WorkspaceViewModel this$0;

    public CheckWorkspaceJoinContinuation(WorkspaceViewModel workspaceViewModel, Continuation continuation) {
        super(continuation);
        this.this$0 = workspaceViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Saved here so checkWorkspaceJoin can read the awaited value when it runs again.
        this.result = obj;
        // the high bit marks that this continuation is being resumed
        this.resumeFlags |= Integer.MIN_VALUE;
        return this.this$0.checkWorkspaceJoin(null, this);
    }
}
