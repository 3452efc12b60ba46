/*
 * Holds the state of a suspended clearBadges call on ConversationRepositoryImpl, with fields for
 * an iterator, its current element, a Date and a second repository reference.
 */
package app.repository2;

import java.util.Date;
import java.util.Iterator;

public final class ConversationDateContinuation extends ub.c_2 {
    public Date date;
    public final ConversationRepositoryImpl repository;
    public Object element;
    public Object result;
    public Iterator iterator;
    public ConversationRepositoryImpl repositoryCopy;
    public int labelState;

    public ConversationDateContinuation(ConversationRepositoryImpl repository, sb.e_2 continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object j(Object input) {
        this.result = input;
        this.labelState |= Integer.MIN_VALUE;
        // j saves its input, sets the sign bit of labelState and runs clearBadges again with null
        // and itself.
        return this.repository.clearBadges(null, this);
    }
}
