/*
 * Resumes ContactRepositoryImpl.getContacts after a suspension: invokeSuspend stores the result
 * and calls getContacts again with this object, whose label and saved fields tell it where to
 * continue.
 */
package app.auth.session;

import app.repository2.ContactRepositoryImpl;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
public final class GetContactsContinuation extends ContinuationImpl {
    public ContactRepositoryImpl savedRepository;
    public Object savedValue;
    public Object result;
    public int label;
    public final ContactRepositoryImpl contactRepository;

    public GetContactsContinuation(ContactRepositoryImpl contactRepository, Continuation continuation) {
        super(continuation);
        this.contactRepository = contactRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit flags a resumption, so getContacts reuses this object instead of starting
        // fresh.
        this.label |= Integer.MIN_VALUE;
        return this.contactRepository.getContacts(null, this);
    }
}
