/*
 * Resumption state for ConversationViewModel.sendMessage. It stores the step label, the last
 * result and a pending value. On resume it re-enters sendMessage with six null arguments and
 * itself, so the call picks up from its saved step.
 */
package app.conversation3;

import app.coroutines.internal.ContinuationImpl;

import coroutine.context.Continuation;

import nz.co.dravonia.app.ui.messages.conversation.ConversationViewModel;

public final class ConversationSendContinuation extends ContinuationImpl {
    /**
     * Holds an intermediate value of sendMessage across a suspension.
     */
    public Object pendingResult;
    public int stateLabel;
    public Object result;
    public final ConversationViewModel viewModel;

    public ConversationSendContinuation(ConversationViewModel viewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks the continuation as resumed.
        this.stateLabel |= Integer.MIN_VALUE;
        return this.viewModel.sendMessage(null, null, null, null, null, null, this);
    }
}
