/*
 * Tells the paging adapter how to diff Conversation lists. Rows count as the same item when their
 * ids match and as unchanged only when the whole objects are equal. An edited conversation that
 * keeps its id is therefore rebound in place rather than removed and reinserted.
 */
package app.ui.conversationpicker;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

import nz.co.dravonia.app.infrastructure.models.Conversation;

public final class ConversationDiffCallback extends DiffUtil.ItemCallback {
   public static final ConversationDiffCallback INSTANCE = new ConversationDiffCallback();

   @Override
   public boolean areContentsTheSame(Object oldValue, Object newValue) {
      Conversation oldItem = (Conversation)oldValue;
      Conversation newItem = (Conversation)newValue;
      Intrinsics.checkNotNullParameter(oldItem, "oldItem");
      Intrinsics.checkNotNullParameter(newItem, "newItem");
      return Intrinsics.areEqual(oldItem, newItem);
   }

   @Override
   public boolean areItemsTheSame(Object oldValue, Object newValue) {
      Conversation oldItem = (Conversation)oldValue;
      Conversation newItem = (Conversation)newValue;
      Intrinsics.checkNotNullParameter(oldItem, "oldItem");
      Intrinsics.checkNotNullParameter(newItem, "newItem");
      // Two conversations that both have a null id count as the same item.
      return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
   }
}
