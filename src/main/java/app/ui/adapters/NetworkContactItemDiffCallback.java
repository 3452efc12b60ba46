package app.ui.adapters;

import app.ui.conversation.ConversationScreensKt;
import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

/**
 * Diff rules for NetworkContactItem entries.
 */
public final class NetworkContactItemDiffCallback extends DiffUtil.ItemCallback<Object> {
   @Override
   public boolean areContentsTheSame(Object oldObject, Object newObject) {
      NetworkContactItem oldItem = (NetworkContactItem)oldObject;
      NetworkContactItem newItem = (NetworkContactItem)newObject;
      ConversationScreensKt.checkParameterNotNull(oldItem, "oldItem");
      ConversationScreensKt.checkParameterNotNull(newItem, "newItem");
      return ConversationScreensKt.areEqual(oldItem, newItem);
   }

   /**
    * Entries are the same item while their contact ids match, so an edited contact is
    * rebound in place. Its contents still need full equality to count as unchanged.
    */
   @Override
   public boolean areItemsTheSame(Object oldObject, Object newObject) {
      NetworkContactItem oldItem = (NetworkContactItem)oldObject;
      NetworkContactItem newItem = (NetworkContactItem)newObject;
      ConversationScreensKt.checkParameterNotNull(oldItem, "oldItem");
      ConversationScreensKt.checkParameterNotNull(newItem, "newItem");
      return Intrinsics.areEqual(oldItem.contact.getId(), newItem.contact.getId());
   }
}
