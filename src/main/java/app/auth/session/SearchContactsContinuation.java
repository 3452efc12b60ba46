/*
 * Resumes ContactRepositoryImpl.searchContacts after a suspension: invokeSuspend records the
 * result and re-enters searchContacts with this object.
 */
package app.auth.session;

import app.repository2.ContactRepositoryImpl;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
public final class SearchContactsContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ContactRepositoryImpl contactRepository;

    public SearchContactsContinuation(ContactRepositoryImpl contactRepository, Continuation continuation) {
        super(continuation);
        this.contactRepository = contactRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // searchContacts reads this on re-entry as the outcome of the call it was waiting on.
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.contactRepository.searchContacts(null, this);
    }
}
