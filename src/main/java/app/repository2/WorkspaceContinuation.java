/*
 * Holds the paused state of WorkspaceRepositoryImpl.fetchWorkspace. Resuming records the outcome
 * and calls fetchWorkspace again with itself.
 */
package app.repository2;

import nz.co.dravonia.app.infrastructure.models.response.WorkspaceResponseModel;

public final class WorkspaceContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public Object result;
    public final WorkspaceRepositoryImpl repository;
    /**
     * first, second, workspaceId and workspaceName are never assigned in this class; they start
     * null.
     */
    public WorkspaceResponseModel second;
    public int label;
    public WorkspaceResponseModel first;
    public Object workspaceId;
    public Object workspaceName;


    public WorkspaceContinuation(WorkspaceRepositoryImpl WorkspaceRepositoryImpl, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.repository = WorkspaceRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        int i = this.label;
        // Marks a resumption with the sign bit while keeping the step number.
        this.label = i | Integer.MIN_VALUE;
        return this.repository.fetchWorkspace(null, this);
    }
}
