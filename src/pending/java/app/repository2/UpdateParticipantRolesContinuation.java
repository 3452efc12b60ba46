/*
 * Resume hook for ConversationRepositoryImpl.updateParticipantRoles. It re-enters that method with
 * two null arguments and this object, then wraps any finished value in a Result.
 */
package app.repository2;

import app.coroutine.CoroutineState;
import app.coroutines.internal.ContinuationImpl;
import coroutine.context.Continuation;
import nz.co.dravonia.app.infrastructure.models.response.ConversationResponseModel;
import results.Result;

public final class UpdateParticipantRolesContinuation extends ContinuationImpl {

    public final ConversationRepositoryImpl repository;
    public Object result;
    public int label;
    public Object value;
    public ConversationResponseModel response;

    public UpdateParticipantRolesContinuation(ConversationRepositoryImpl repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object resumeWith(Object result) {
        this.result = result;
        // Sets the sign bit while keeping the low bits, so label 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        Object res = this.repository.updateParticipantRoles(null, null, this);
        // The suspension marker goes back bare, so a call still in progress is not reported as a
        // finished Result.
        if (res == CoroutineState.COROUTINE_SUSPENDED) return res;
        return new Result(res);
    }
}
