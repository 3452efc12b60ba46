package sync;

import kotlin.Pair;
import nz.co.dravonia.app.infrastructure.models.Contact;

/**
 * Frame for getOrCreateConversation. L$0 to L$2 keep the creator, a Pair and a Contact between
 * re-entries.
 */
public final class ContactPairContinuation extends ub.c_2 {
    public ConversationCreator L$0;
    public Pair L$1;
    public Contact L$2;
    public int label;
    public Object result;
    public final ConversationCreator this$0;

    public ContactPairContinuation(ConversationCreator conversationCreator, sb.e_2 continuation) {
        super(continuation);
        this.this$0 = conversationCreator;
    }

    @Override
    public final Object j(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getOrCreateConversation(null, null, this);
    }
}
