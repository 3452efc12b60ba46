/*
 * Resume hook for ContactRepositoryImpl.refreshContacts. It keeps the result, sets label's sign
 * bit, and calls refreshContacts again with only this object.
 */
package app.repository2;

import app.coroutines.internal.ContinuationImpl;
import coroutine.context.Continuation;

public final class RefreshContactsContinuation extends ContinuationImpl {

    public final ContactRepositoryImpl repository;

    public ContactRepositoryImpl parent;
    public Object result;
    public int label;

    public RefreshContactsContinuation(ContactRepositoryImpl repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object resumeWith(Object result) {
        this.result = result;
        // Label 1 becomes -2147483647; the low bits are unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.repository.refreshContacts(this);
    }
}
