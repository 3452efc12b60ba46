/*
 * Resume hook for TeamRepositoryImpl.addMember. resumeWith saves the incoming result and marks
 * label, then calls addMember again with a null argument and this object.
 */
package app.repository2;

import app.coroutines.internal.ContinuationImpl;
import coroutine.context.Continuation;

public final class AddMemberContinuation extends ContinuationImpl {

    public final TeamRepositoryImpl repository;

    public TeamRepositoryImpl parent;
    public Object result;
    public int label;

    public AddMemberContinuation(TeamRepositoryImpl repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object resumeWith(Object result) {
        this.result = result;
        // Sets only the sign bit and keeps the low bits, so label 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.repository.addMember(null, this);
    }
}
