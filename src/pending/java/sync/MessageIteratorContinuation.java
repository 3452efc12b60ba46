/*
 * Holds a Pb.j_2 collector, a list, its iterator, an index, the current item and a message for
 * ConversationReadStatusCollector.b. j writes none of these; it stores the resume value, sets the
 * sign bit of state, and calls b again with null and itself.
 */
package sync;

import java.util.Iterator;
import java.util.List;
import nz.co.dravonia.app.infrastructure.models.rpc.Message;

public final class MessageIteratorContinuation extends ub.c_2 {
    public ConversationReadStatusCollector owner;
    public Object item;
    public Object result;
    public int index;
    public List items;
    public int state;
    public Pb.j_2 collector;
    public Iterator iterator;
    public Message message;
    public final ConversationReadStatusCollector outer;

    public MessageIteratorContinuation(ConversationReadStatusCollector outer, sb.e_2 continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object j(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        // Whatever b returns, the suspension marker or a final value, is passed back unchanged.
        return this.outer.b(null, this);
    }
}
