/*
 * Holds the state of a suspended updateUnreadCounts call on ConversationRepositoryImpl, with a
 * name field. j saves its input, sets the sign bit of labelState and calls updateUnreadCounts
 * again with itself.
 */
package app.repository2;

public final class ConversationNameContinuation extends ub.c_2 {
    public final ConversationRepositoryImpl repository;
    public ConversationRepositoryImpl repositoryCopy;
    public Object result;
    public String name;
    public int labelState;

    public ConversationNameContinuation(ConversationRepositoryImpl repository, sb.e_2 continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object j(Object input) {
        this.result = input;
        this.labelState |= Integer.MIN_VALUE;
        return this.repository.updateUnreadCounts(this);
    }
}
