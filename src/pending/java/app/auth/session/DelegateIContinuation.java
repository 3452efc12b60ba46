/*
 * Holds state for re-entering ContactRepositoryImpl.syncContacts: a saved repository and string,
 * the last result and a label. j records the result, ORs Integer.MIN_VALUE into label and returns
 * whatever syncContacts returns when passed null and itself.
 */
package app.auth.session;

public final class DelegateIContinuation extends ub.c_2 {
    public ContactRepositoryImpl savedRepository;
    public String savedString;
    public Object result;
    public int label;
    public final ContactRepositoryImpl contactRepository;

    public DelegateIContinuation(ContactRepositoryImpl contactRepository, sb.e_2 continuation) {
        super(continuation);
        this.contactRepository = contactRepository;
    }

    @Override
    public final Object j(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.contactRepository.syncContacts(null, this);
    }
}
