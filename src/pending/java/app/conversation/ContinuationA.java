package app.conversation;

public final class ContinuationA extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final WorkspaceRemoteDataSource workspaceRemoteDataSource;

    public ContinuationA(WorkspaceRemoteDataSource workspaceRemoteDataSource, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.workspaceRemoteDataSource = workspaceRemoteDataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Resuming calls createWorkspace with this frame. Only a finished result is wrapped in
        // Result; the suspended marker goes back untouched.
        Object workspace = this.workspaceRemoteDataSource.createWorkspace(null, this);
        return workspace == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? workspace : nz.co.dravonia.app.infrastructure.utils.ResultBoxing.box(workspace);
    }
}
