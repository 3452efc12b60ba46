/*
 * Holds the state of a suspended acceptConnection call on ContactRepositoryImpl, with fields for a
 * cached value and a previous value.
 */
package app.repository2;

public final class ConversationDeleteContinuation extends ub.c_2 {
    public final ContactRepositoryImpl contactRepository;
    public Object cachedValue;
    public Object result;
    public Object previousValue;
    public int labelState;

    public ConversationDeleteContinuation(ContactRepositoryImpl contactRepository, sb.e_2 continuation) {
        super(continuation);
        this.contactRepository = contactRepository;
    }

    @Override
    public final Object j(Object input) {
        this.result = input;
        this.labelState |= Integer.MIN_VALUE;
        Object output = this.contactRepository.acceptConnection(null, this);
        tb.a_2 suspended = tb.a_2.COROUTINE_SUSPENDED;
        // A COROUTINE_SUSPENDED result goes straight back to the caller, and any finished result
        // is wrapped in a new ob.f_2.
        if (output == suspended) {
            return output;
        }
        return new ob.f_2(output);
    }
}
