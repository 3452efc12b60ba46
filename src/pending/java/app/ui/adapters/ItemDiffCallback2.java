package app.ui.adapters;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

/**
 * Diff rules for NewConversationData entries.
 */
public final class ItemDiffCallback2 extends DiffUtil.ItemCallback<Object> {
   @Override
   public boolean areContentsTheSame(Object oldObject, Object newObject) {
      NewConversationData oldItem = (NewConversationData)oldObject;
      NewConversationData newItem = (NewConversationData)newObject;
      Intrinsics.checkNotNullParameter(oldItem, "oldItem");
      Intrinsics.checkNotNullParameter(newItem, "newItem");
      return Intrinsics.areEqual(oldItem, newItem);
   }

   /**
    * Entries are the same item while their conversation ids match, so an edited conversation is
    * rebound in place. Its contents still need full equality to count as unchanged.
    */
   @Override
   public boolean areItemsTheSame(Object oldObject, Object newObject) {
      NewConversationData oldItem = (NewConversationData)oldObject;
      NewConversationData newItem = (NewConversationData)newObject;
      Intrinsics.checkNotNullParameter(oldItem, "oldItem");
      Intrinsics.checkNotNullParameter(newItem, "newItem");
      return Intrinsics.areEqual(oldItem.conversation.getId(), newItem.conversation.getId());
   }
}
