/*
 * Continuation state for a suspending updateMessageInfo call on a CoroutineLambda.
 */
package app.ui.messages;

import app.coroutines.CoroutineLambda;

import nz.co.dravonia.app.infrastructure.models.rpc.Message;

public final class MessageSuspendContinuation extends ub.c_2 {
    public ConversationViewModel2 L$0;
    public Message L$1;
    public Object result;
    public int label;
    public final CoroutineLambda this$0;

    public MessageSuspendContinuation(CoroutineLambda coroutineLambda, sb.e_2 continuation) {
        super(continuation);
        this.this$0 = coroutineLambda;
    }

    @Override
    public final Object j(Object obj) {
        this.result = obj;
        // j keeps the resumed value in result, sets the sign bit of label with Integer.MIN_VALUE,
        // and calls updateMessageInfo again, passing null and this object.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.updateMessageInfo(null, this);
    }
}
