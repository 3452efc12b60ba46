/*
 * Continuation state for the suspending markConversationRead. It stores the resumed result and the
 * state label, then re-enters that method with itself so the method can continue.
 */
package app.conversation2;

/** Continuation for {@link ConversationManager#markConversationRead}. */
public final class ConversationSuspendImpl extends ub.c_2 {
    public ConversationManager savedManager;
    public Object result;
    public int label;
    public final ConversationManager conversationManager;

    public ConversationSuspendImpl(ConversationManager conversationManager, sb.e_2 continuation) {
        super(continuation);
        this.conversationManager = conversationManager;
    }

    @Override
    public final Object j(Object result) {
        this.result = result;
        // Setting the sign bit follows the Kotlin continuation convention of flagging the label as
        // a resumption.
        label |= Integer.MIN_VALUE;
        return conversationManager.markConversationRead(null, this);
    }
}
