package app.ui.adapters;

import app.ui.conversation.ConversationScreensKt;

import nz.co.dravonia.app.infrastructure.models.Conversation;

/**
 * List entry that wraps one conversation. Equality and hash come only from the conversation, so
 * two items match exactly when their conversations are equal. hashCode needs a non-null
 * conversation.
 */
public final class ConversationItem extends ConnectionFilterState {
   public final Conversation conversation;

   public ConversationItem(Conversation conversation) {
      this.conversation = conversation;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ConversationItem)) {
         return false;
      } else {
         ConversationItem otherItem = (ConversationItem)other;
         return ConversationScreensKt.areEqual(this.conversation, otherItem.conversation);
      }
   }

   @Override
   public int hashCode() {
      return this.conversation.hashCode();
   }

   @Override
   public String toString() {
      return "ConversationListItem(conversation=" + this.conversation + ")";
   }
}
