package app.ui.adapters;

import androidx.recyclerview.widget.B_2;

import app.ui.conversation.ConversationScreensKt;

/**
 * Diff rules for NewConversationData entries.
 */
public final class ItemDiffCallback2 extends B_2 {
   @Override
   public boolean areContentsTheSame(Object oldObject, Object newObject) {
      NewConversationData oldItem = (NewConversationData)oldObject;
      NewConversationData newItem = (NewConversationData)newObject;
      ConversationScreensKt.checkParameterNotNull(oldItem, "oldItem");
      ConversationScreensKt.checkParameterNotNull(newItem, "newItem");
      return ConversationScreensKt.areEqual(oldItem, newItem);
   }

   /**
    * Entries are the same item while their conversation ids match, so an edited conversation is
    * rebound in place. Its contents still need full equality to count as unchanged.
    */
   @Override
   public boolean areItemsTheSame(Object oldObject, Object newObject) {
      NewConversationData oldItem = (NewConversationData)oldObject;
      NewConversationData newItem = (NewConversationData)newObject;
      ConversationScreensKt.checkParameterNotNull(oldItem, "oldItem");
      ConversationScreensKt.checkParameterNotNull(newItem, "newItem");
      return ConversationScreensKt.areEqual(oldItem.conversation.getId(), newItem.conversation.getId());
   }
}
