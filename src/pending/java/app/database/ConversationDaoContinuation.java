/*
 * Holds the suspended state of a ConversationIdSync.syncConversationIds call, with fields for its
 * owner, item list, label and resumed value. When resumed through j, it stores the value and calls
 * syncConversationIds again with itself as the continuation.
 */
package app.database;

import java.util.List;

public final class ConversationDaoContinuation extends ub.c_2 {
    public final ConversationIdSync outer;
    public ConversationIdSync owner;
    public List items;
    public int labelBits;
    public Object result;

    public ConversationDaoContinuation(ConversationIdSync conversationIdSync, sb.e_2 continuation) {
        super(continuation);
        this.outer = conversationIdSync;
    }

    @Override
    public final Object j(Object obj) {
        this.result = obj;
        // The sign bit tells the suspend function that it is being resumed.
        this.labelBits |= Integer.MIN_VALUE;
        // Items are passed as null because the resumed call reads its state from this object.
        return ConversationIdSync.syncConversationIds(this.outer, null, this);
    }
}
