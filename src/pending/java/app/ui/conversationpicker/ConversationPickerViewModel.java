package app.ui.conversationpicker;

import androidx.lifecycle.ViewModel;

import app.conversation3.ConversationFlowOperator;
import app.flow2.MutableValueFlow;
import app.flow2.ValueFlows;
import app.repository2.ConversationRepository;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the conversation chosen in the picker; it starts as null, so sending does nothing until a
 * conversation is set.
 */
public final class ConversationPickerViewModel extends ViewModel {
   public final ConversationRepository conversationRepo;
   public final MutableValueFlow _selectedConversation;
   public final ConversationFlowOperator selectedConversationFlow;

   public ConversationPickerViewModel(ConversationRepository conversationRepo) {
      super();
      Intrinsics.checkNotNullParameter(conversationRepo, "conversationRepo");
      this.conversationRepo = conversationRepo;
      this._selectedConversation = ValueFlows.create(null);
      this.selectedConversationFlow = new ConversationFlowOperator(this._selectedConversation, 2);
   }
}
