/*
 * Resume frame for ComposeViewModel.findMentionSuggestion: on resume it records the incoming
 * value, flags the label and calls the static method with null, 0 and null, so the frame carries
 * the state. The query, position, mentions and second owner fields are never set in this class.
 */
package app.chat;

import java.util.List;

import app.coroutines.internal.ContinuationImpl;
import coroutine.context.Continuation;

public final class ChatBoxMentionContinuation extends ContinuationImpl {
    public final ComposeViewModel owner;
    public ComposeViewModel owner2;
    public List mentions;
    public Object result;
    public int label;
    public String query;
    public int position;

    public ChatBoxMentionContinuation(ComposeViewModel composeViewModel, Continuation continuation) {
        super(continuation);
        this.owner = composeViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ComposeViewModel.findMentionSuggestion(this.owner, null, 0, null, this);
    }
}
