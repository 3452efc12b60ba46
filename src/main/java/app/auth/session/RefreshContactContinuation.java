/*
 * Resumes ContactRepositoryImpl.refreshContact after a suspension; savedRepository and savedString
 * keep values across the suspension point, and label records where it stopped.
 */
package app.auth.session;

import app.repository2.ContactRepositoryImpl;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
public final class RefreshContactContinuation extends ContinuationImpl {
    public ContactRepositoryImpl savedRepository;
    public String savedString;
    public Object result;
    public int label;
    public final ContactRepositoryImpl contactRepository;

    public RefreshContactContinuation(ContactRepositoryImpl contactRepository, Continuation continuation) {
        super(continuation);
        this.contactRepository = contactRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The argument is null because a resumed call reads its state from this object rather than
        // from its parameters.
        return this.contactRepository.refreshContact(null, this);
    }
}
