/*
 * Resume hook for MessageRepositoryImpl.getDraft. It saves the result, marks label, and re-enters
 * getDraft with a null argument and this object.
 */
package app.repository2;

import app.coroutines.internal.ContinuationImpl;
import coroutine.context.Continuation;

public final class GetDraftContinuation extends ContinuationImpl {

    public final MessageRepositoryImpl repository;
    public String id;
    public Object value;
    public Object result;
    public int label;

    public GetDraftContinuation(MessageRepositoryImpl repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object resumeWith(Object result) {
        this.result = result;
        // Sets only the sign bit; label 2 turns into -2147483646.
        this.label |= Integer.MIN_VALUE;
        return this.repository.getDraft(null, this);
    }
}
