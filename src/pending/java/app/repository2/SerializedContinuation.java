package app.repository2;

import java.io.Serializable;
import java.util.List;

public final class SerializedContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public Object result;
    public final WorkspaceRepositoryImpl repository;
    public int label;
    public int index;
    public Object value;
    public List items;


    public SerializedContinuation(WorkspaceRepositoryImpl workspaceRepository, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.repository = workspaceRepository;
    }

    /**
     * fetchAllWorkspaces returns a Serializable. COROUTINE_SUSPENDED is passed back bare, and
     * anything else is wrapped in a Result.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        int i = this.label;
        this.label = i | Integer.MIN_VALUE;
        Serializable fetchAllWorkspaces = this.repository.fetchAllWorkspaces(this);
        if (fetchAllWorkspaces == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return fetchAllWorkspaces;
        }
        return nz.co.dravonia.app.infrastructure.utils.ResultBoxing.box(fetchAllWorkspaces);
    }
}
