/*
 * Resume hook for ContactRepositoryImpl.resetCompanySyncInfo that saves the result, marks label,
 * and re-enters that method with a null argument and itself.
 */
package app.repository2;

import app.coroutines.internal.ContinuationImpl;
import coroutine.context.Continuation;

public final class ResetCompanySyncInfoContinuation extends ContinuationImpl {

    public final ContactRepositoryImpl repository;

    /**
     * query and parent are public and mutable and are never set by this class.
     */
    public String query;
    public ContactRepositoryImpl parent;
    public Object result;
    public int label;

    public ResetCompanySyncInfoContinuation(ContactRepositoryImpl repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object resumeWith(Object result) {
        this.result = result;
        // Sign bit only: label 2 becomes -2147483646.
        this.label |= Integer.MIN_VALUE;
        return this.repository.resetCompanySyncInfo(null, this);
    }
}
