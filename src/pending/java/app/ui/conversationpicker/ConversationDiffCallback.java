package app.ui.conversationpicker;

import androidx.recyclerview.widget.DiffUtil;

import checks.Checks;

import nz.co.dravonia.app.infrastructure.models.Conversation;

/**
 * Stateless, so a single shared instance serves every adapter.
 */
public final class ConversationDiffCallback extends DiffUtil.ItemCallback {
   public static final ConversationDiffCallback INSTANCE = new ConversationDiffCallback();

   @Override
   public boolean areContentsTheSame(Object oldValue, Object newValue) {
      Conversation oldItem = (Conversation)oldValue;
      Conversation newItem = (Conversation)newValue;
      Checks.checkNotNullParameter(oldItem, "oldItem");
      Checks.checkNotNullParameter(newItem, "newItem");
      return Checks.areEqual(oldItem, newItem);
   }

   @Override
   public boolean areItemsTheSame(Object oldValue, Object newValue) {
      Conversation oldItem = (Conversation)oldValue;
      Conversation newItem = (Conversation)newValue;
      Checks.checkNotNullParameter(oldItem, "oldItem");
      Checks.checkNotNullParameter(newItem, "newItem");
      return Checks.areEqual(oldItem.getId(), newItem.getId());
   }
}
