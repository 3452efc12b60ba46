/*
 * Resume hook for ContactRepositoryImpl.disconnectContact. resumeWith saves the result, sets
 * label's sign bit, and calls disconnectContact again with a null argument and this object.
 */
package app.repository2;

import app.coroutines.internal.ContinuationImpl;
import app.data.ContactEntity;
import coroutine.context.Continuation;

public final class DisconnectContactContinuation extends ContinuationImpl {

    public final ContactRepositoryImpl repository;

    public Object result;
    public int label;
    /**
     * parent and contact are public mutable slots that this class never writes; only result and
     * label change here.
     */
    public ContactRepositoryImpl parent;
    public ContactEntity contact;

    public DisconnectContactContinuation(ContactRepositoryImpl repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object resumeWith(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.repository.disconnectContact(null, this);
    }
}
