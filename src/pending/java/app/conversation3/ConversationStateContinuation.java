/*
 * Resumption state for the static ConversationViewModel.refreshConversation. It keeps the step
 * label, the last result and the conversation saved across a suspension. On resume it calls
 * refreshConversation again with the view model, a null argument and itself.
 */
package app.conversation3;

import app.coroutines.internal.ContinuationImpl;

import coroutine.context.Continuation;

import nz.co.dravonia.app.infrastructure.models.Conversation;
import nz.co.dravonia.app.ui.messages.conversation.ConversationViewModel;

public final class ConversationStateContinuation extends ContinuationImpl {
    public final ConversationViewModel viewModel;
    public int stateLabel;
    public Object result;
    /**
     * Kept across a suspension so the resumed call can read it back.
     */
    public Conversation conversation;

    public ConversationStateContinuation(ConversationViewModel viewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks the continuation as resumed.
        this.stateLabel |= Integer.MIN_VALUE;
        return ConversationViewModel.refreshConversation(this.viewModel, null, this);
    }
}
