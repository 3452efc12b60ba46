/*
 * Resumption state for ConversationViewModel.loadConversation. It holds the step label, the last
 * result, and the view model and text saved across suspensions. On resume it re-enters
 * loadConversation with null arguments and itself.
 */
package app.conversation3;

import app.coroutines.internal.ContinuationImpl;

import coroutine.context.Continuation;

import nz.co.dravonia.app.ui.messages.conversation.ConversationViewModel;

public final class ConversationModelContinuation extends ContinuationImpl {
    public final ConversationViewModel viewModel;
    public int stateLabel;
    public Object result;
    /**
     * Kept across a suspension so the resumed call can restore it.
     */
    public ConversationViewModel savedModel;
    public String savedText;

    public ConversationModelContinuation(ConversationViewModel viewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks the continuation as resumed.
        this.stateLabel |= Integer.MIN_VALUE;
        return this.viewModel.loadConversation(null, null, this);
    }
}
