package app.auth.session;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
/**
 * Holds the state for resuming ContactRepositoryImpl.getLocalContacts after a suspension.
 */
public final class DelegateFContinuation extends ContinuationImpl {
    public String savedString;
    public Object result;
    public int label;
    public final ContactRepositoryImpl contactRepository;

    public DelegateFContinuation(ContactRepositoryImpl contactRepository, Continuation continuation) {
        super(continuation);
        this.contactRepository = contactRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resume, so getLocalContacts keeps this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.contactRepository.getLocalContacts(null, this);
    }
}
