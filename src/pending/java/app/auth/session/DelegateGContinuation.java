package app.auth.session;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
/**
 * Holds the state for resuming ContactRepositoryImpl.getSortedContacts after a suspension.
 */
public final class DelegateGContinuation extends ContinuationImpl {
    public String savedString;
    public Object result;
    public int label;
    public final ContactRepositoryImpl contactRepository;

    public DelegateGContinuation(ContactRepositoryImpl contactRepository, Continuation continuation) {
        super(continuation);
        this.contactRepository = contactRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resume, so getSortedContacts keeps this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.contactRepository.getSortedContacts(null, this);
    }
}
