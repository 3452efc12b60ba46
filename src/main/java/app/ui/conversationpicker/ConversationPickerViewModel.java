/*
 * Holds the picker's current conversation choice. The choice lives in a MutableStateFlow that
 * starts at null, meaning nothing is chosen, and is exposed read-only as selectedConversationFlow.
 * selectConversation replaces the value. StateFlow observers see only the latest value, and
 * setting an equal value again emits nothing new.
 */
package app.ui.conversationpicker;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import app.repository2.ConversationRepository;

import kotlin.jvm.internal.Intrinsics;

public final class ConversationPickerViewModel extends ViewModel {
   public final ConversationRepository conversationRepo;
   public final MutableStateFlow _selectedConversation;
   public final StateFlow selectedConversationFlow;

   public ConversationPickerViewModel(ConversationRepository conversationRepo) {
      super();
      Intrinsics.checkNotNullParameter(conversationRepo, "conversationRepo");
      this.conversationRepo = conversationRepo;
      this._selectedConversation = StateFlowKt.MutableStateFlow(null);
      this.selectedConversationFlow = FlowKt.asStateFlow(this._selectedConversation);
   }

   /** Marks the given conversation as the one the picker sends to. */
   public final void selectConversation(nz.co.dravonia.app.infrastructure.models.Conversation conversation) {
      this._selectedConversation.setValue(conversation);
   }
}
