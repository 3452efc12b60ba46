/*
 * Continuation frame for ContactListStore.fetchItems. j stores the resumed result, marks label,
 * and calls fetchItems again with this same frame.
 */
package app.chat.externalchat;

public final class ResumeContinuation extends ub.c_2 {
    public final ContactListStore owner;
    public Object result;
    /**
     * Or-ing in the sign bit keeps the lower bits; for example, label 1 becomes 0x80000001.
     */
    public int label;

    public ResumeContinuation(ContactListStore contactListStore, sb.e_2 continuation) {
        super(continuation);
        this.owner = contactListStore;
    }

    @Override
    public final Object j(Object result) {
        this.result = result;
        // flags the continuation as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        return ContactListStore.fetchItems(this.owner, this);
    }
}
