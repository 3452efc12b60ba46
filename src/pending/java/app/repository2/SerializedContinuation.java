/*
 * Holds the paused state of WorkspaceRepositoryImpl.fetchAllWorkspaces. Resuming stores the
 * outcome, re-enters the method, and returns the suspension marker raw or wraps any other result.
 */
package app.repository2;

import java.io.Serializable;
import java.util.List;

public final class SerializedContinuation extends ub.c_2 {

    public Object result;
    public final WorkspaceRepositoryImpl repository;
    public int label;
    /**
     * index, value and items are never assigned in this class.
     */
    public int index;
    public Object value;
    public List items;


    public SerializedContinuation(WorkspaceRepositoryImpl workspaceRepository, sb.e_2 continuation) {
        super(continuation);
        this.repository = workspaceRepository;
    }

    @Override
    public final Object j(Object obj) {
        this.result = obj;
        int i = this.label;
        this.label = i | Integer.MIN_VALUE;
        Serializable fetchAllWorkspaces = this.repository.fetchAllWorkspaces(this);
        // Any non-marker result is wrapped in a new ob.f_2.
        if (fetchAllWorkspaces == tb.a_2.COROUTINE_SUSPENDED) {
            return fetchAllWorkspaces;
        }
        return new ob.f_2(fetchAllWorkspaces);
    }
}
