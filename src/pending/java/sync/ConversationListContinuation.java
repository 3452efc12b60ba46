/*
 * Resume state for ConversationCreator.createRemoteConversation, with typed slots for a
 * conversation, collections, an iterator and a boolean that the method can read back when j
 * re-enters it.
 */
package sync;

import nz.co.dravonia.app.infrastructure.models.Conversation;

import java.util.Collection;
import java.util.Iterator;

public final class ConversationListContinuation extends ub.c_2 {
    public Object L$0;
    public Conversation L$1;
    public Object L$2;
    public Object L$3;
    public Object L$4;
    public Collection L$5;
    public Iterator L$6;
    public Collection L$7;
    public boolean Z$0;
    public int label;
    public Object result;
    public final ConversationCreator this$0;

    public ConversationListContinuation(ConversationCreator conversationCreator, sb.e_2 continuation) {
        super(continuation);
        this.this$0 = conversationCreator;
    }

    @Override
    public final Object j(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The boolean argument is false and the rest are null besides this object, so the method's
        // inputs on re-entry come only from these fields.
        return this.this$0.createRemoteConversation(null, false, null, null, this);
    }
}
