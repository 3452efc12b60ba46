/*
 * Saved state of a suspended startConversation call on the conversation view model, kept so the
 * call can resume where it stopped.
 */
package app.contactdetails;

import app.coroutines.internal.ContinuationImpl;

import coroutine.context.Continuation;

public final class ContactDetailsContinuation extends ContinuationImpl {
    public ConversationViewModel2 capturedViewModel;
    public ContactDetailsViewState uiState;
    public Object result;
    public int label;
    public final ConversationViewModel2 viewModel;

    public ContactDetailsContinuation(ConversationViewModel2 conversationViewModel2, Continuation continuation) {
        super(continuation);
        this.viewModel = conversationViewModel2;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Stores the resumed value and sets the sign bit of label, then re-enters
        // startConversation with this same object.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.startConversation(this);
    }
}
