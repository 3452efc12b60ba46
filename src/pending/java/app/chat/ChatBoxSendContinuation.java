/*
 * Resume frame for ComposeViewModel.searchParticipants: on resume it stores the incoming value,
 * flags the label and calls searchParticipants with a null argument and itself. The text and
 * second owner fields are never set in this class.
 */
package app.chat;

import app.coroutines.internal.ContinuationImpl;
import coroutine.context.Continuation;

public final class ChatBoxSendContinuation extends ContinuationImpl {
    public final ComposeViewModel owner;
    public ComposeViewModel owner2;
    public Object result;
    public int label;
    public String text;

    public ChatBoxSendContinuation(ComposeViewModel composeViewModel, Continuation continuation) {
        super(continuation);
        this.owner = composeViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.searchParticipants(null, this);
    }
}
