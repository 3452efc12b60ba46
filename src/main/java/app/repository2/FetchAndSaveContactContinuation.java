/*
 * Resume state for ContactRepositoryImpl.fetchAndSaveContact. Once suspended work completes,
 * invokeSuspend re-enters the call with this object.
 */
package app.repository2;

public final class FetchAndSaveContactContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ContactRepositoryImpl contactRepositoryCopy;
    public String contactId;
    public final ContactRepositoryImpl contactRepository;
    public Object result;
    public int labelState;

    public FetchAndSaveContactContinuation(ContactRepositoryImpl contactRepository, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.contactRepository = contactRepository;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        this.result = input;
        // The top bit marks this entry as a resumption from the saved labelState rather than a
        // fresh call, so the null argument is not the input.
        this.labelState |= Integer.MIN_VALUE;
        return this.contactRepository.fetchAndSaveContact(null, this);
    }
}
