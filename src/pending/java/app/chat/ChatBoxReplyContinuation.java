/*
 * Resume frame for ComposeViewModel.hasMultipleParticipants: on resume it stores the incoming
 * value, sets the label's sign bit and calls hasMultipleParticipants again, passing itself.
 */
package app.chat;

import app.coroutines.internal.ContinuationImpl;
import coroutine.context.Continuation;

public final class ChatBoxReplyContinuation extends ContinuationImpl {
    public final ComposeViewModel owner;
    public Object result;
    public int label;

    public ChatBoxReplyContinuation(ComposeViewModel composeViewModel, Continuation continuation) {
        super(continuation);
        this.owner = composeViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.hasMultipleParticipants(this);
    }
}
