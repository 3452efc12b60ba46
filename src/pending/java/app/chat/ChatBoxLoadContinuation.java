/*
 * Resume frame for ComposeViewModel.loadConversation: on resume it records the incoming value,
 * flags the label with the sign bit and calls loadConversation again, passing itself.
 */
package app.chat;

import app.coroutines.internal.ContinuationImpl;
import coroutine.context.Continuation;

public final class ChatBoxLoadContinuation extends ContinuationImpl {
    public final ComposeViewModel owner;
    public Object result;
    public int label;

    public ChatBoxLoadContinuation(ComposeViewModel composeViewModel, Continuation continuation) {
        super(continuation);
        this.owner = composeViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadConversation(this);
    }
}
