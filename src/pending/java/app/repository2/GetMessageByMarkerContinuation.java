/*
 * Resume hook for MessageRepositoryImpl.getMessageByMarker. It records the result, marks label,
 * and re-enters that method with two null arguments and this object.
 */
package app.repository2;

import app.coroutines.internal.ContinuationImpl;
import coroutine.context.Continuation;

public final class GetMessageByMarkerContinuation extends ContinuationImpl {

    public final MessageRepositoryImpl repository;

    public Object result;
    public int label;

    public GetMessageByMarkerContinuation(MessageRepositoryImpl repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object resumeWith(Object result) {
        this.result = result;
        // Sets the top bit only, so label 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.repository.getMessageByMarker(null, null, this);
    }
}
