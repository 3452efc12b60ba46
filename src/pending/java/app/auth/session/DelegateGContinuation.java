/*
 * Holds state for re-entering ContactRepositoryImpl.getSortedContacts: a saved string, the last
 * result and a label. j records the result, ORs Integer.MIN_VALUE into label and returns whatever
 * getSortedContacts returns when passed null and itself.
 */
package app.auth.session;

public final class DelegateGContinuation extends ub.c_2 {
    public String savedString;
    public Object result;
    public int label;
    public final ContactRepositoryImpl contactRepository;

    public DelegateGContinuation(ContactRepositoryImpl contactRepository, sb.e_2 continuation) {
        super(continuation);
        this.contactRepository = contactRepository;
    }

    @Override
    public final Object j(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.contactRepository.getSortedContacts(null, this);
    }
}
