package sync;

import nz.co.dravonia.app.infrastructure.models.Contact;

/**
 * Frame for isContactReachable. L$0 holds the Contact between re-entries, and result holds the
 * latest value passed to j.
 */
public final class ContactLoadContinuation extends ub.c_2 {
    public Contact L$0;
    public int label;
    public Object result;
    public final ConversationCreator this$0;

    public ContactLoadContinuation(ConversationCreator conversationCreator, sb.e_2 continuation) {
        super(continuation);
        this.this$0 = conversationCreator;
    }

    @Override
    public final Object j(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.isContactReachable(null, this);
    }
}
