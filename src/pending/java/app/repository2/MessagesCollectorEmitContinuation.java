/*
 * Holds MessagesCollector.emit's state while suspended; j stores the resumed value in result and
 * re-enters emit on owner, passing itself.
 */
package app.repository2;

import app.consent.compose.MessagesCollector;

// Suspend state of MessagesCollector.emit.
public final class MessagesCollectorEmitContinuation extends ub.c_2 {
    public Object result;
    public int state;
    public final MessagesCollector owner;

    public MessagesCollectorEmitContinuation(MessagesCollector owner, sb.e_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object j(Object outcome) {
        this.result = outcome;
        // Sign bit flags the resumed call; step bits are kept.
        this.state |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}
