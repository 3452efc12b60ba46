/*
 * A flow collector for one ConversationViewModel whose behavior depends on classId. With 0, it
 * reads each value as a SessionState. On IdleState.Idle it launches DelayedSyncRelease in the view
 * model's scope, and other states are ignored. Any other classId reads each value as a Contact and
 * fetches that participant for the view model's conversationId, suspending until the fetch
 * finishes.
 */
package app.conversation3;

import app.coroutine.CoroutineState;

import app.auth2.ConversationInteractor;

import app.flow2.FlowCollector;

import app.storage.IdleState;
import app.storage.SessionState;

import app.ui.conversation.ConversationScreensKt;

import app.ui2.BuildersKt;

import app.ui.compose2.ComposeUtils;

import coroutine.context.Continuation;

import kotlin.Unit;

import nz.co.dravonia.app.infrastructure.models.Contact;
import nz.co.dravonia.app.ui.messages.conversation.ConversationViewModel;

import sync.ParticipantRepository;

public final class ConversationFlowCollector implements FlowCollector {
    /**
     * 0 handles session states; every other value handles contacts.
     */
    public final int classId;
    public final ConversationViewModel viewModel;

    public ConversationFlowCollector(ConversationViewModel viewModel, int classId) {
        this.classId = classId;
        this.viewModel = viewModel;
    }

    @Override // app.flow2.FlowCollector
    public final Object emit(Object value, Continuation continuation) {
        int i = this.classId;
        Unit unit = Unit.INSTANCE;
        ConversationViewModel conversationViewModel = this.viewModel;
        switch (i) {
            case 0:
                SessionState sessionState = (SessionState) value;
                // Only the idle state triggers work, and each idle emission launches a new
                // DelayedSyncRelease.
                if (ConversationScreensKt.areEqual(sessionState, IdleState.Idle)) {
                    BuildersKt.launch$default(ComposeUtils.viewModelScope(conversationViewModel), null, null, new DelayedSyncRelease(conversationViewModel, null), 3);
                }
                return unit;
            default:
                Contact contact = (Contact) value;
                ConversationInteractor conversationInteractor = conversationViewModel.conversationInteractor;
                String str = conversationViewModel.conversationId;
                if (str != null) {
                    Object fetchParticipant = ((ParticipantRepository) conversationInteractor).fetchParticipant(str, contact.getId(), continuation);
                    // Returns the suspension marker so the caller suspends. Otherwise the fetch
                    // has finished and Unit is returned.
                    return fetchParticipant == CoroutineState.COROUTINE_SUSPENDED ? fetchParticipant : unit;
                }
                // Reached when conversationId is null. The statement after it ends the branch with
                // a throw either way.
                ConversationScreensKt.throwUninitialized("conversationId");
                throw null;
        }
    }
}
