/*
 * Compares AccessOption entries for ContactListAdapter2. Entries are the same item only when they
 * are fully equal. Contents count as unchanged by contact id for contacts and by equality for
 * everything else.
 */
package app.ui.adapters;

import androidx.recyclerview.widget.DiffUtil;

import app.auth2.AccessOption;
import app.auth2.ContactItem;
import app.ui.conversation.ConversationScreensKt;

public final class ListEntryDiffCallback extends DiffUtil.ItemCallback<Object> {
   @Override
   public boolean areContentsTheSame(Object oldObject, Object newObject) {
      AccessOption oldItem = (AccessOption)oldObject;
      AccessOption newItem = (AccessOption)newObject;
      ConversationScreensKt.checkParameterNotNull(oldItem, "oldItem");
      ConversationScreensKt.checkParameterNotNull(newItem, "newItem");
      // Contacts count as unchanged while their id stays the same
      return oldItem instanceof ContactItem && newItem instanceof ContactItem
         ? ConversationScreensKt.areEqual(((ContactItem)oldItem).contact.getId(), ((ContactItem)newItem).contact.getId())
         : ConversationScreensKt.areEqual(oldItem, newItem);
   }

   @Override
   public boolean areItemsTheSame(Object oldObject, Object newObject) {
      AccessOption oldItem = (AccessOption)oldObject;
      AccessOption newItem = (AccessOption)newObject;
      ConversationScreensKt.checkParameterNotNull(oldItem, "oldItem");
      ConversationScreensKt.checkParameterNotNull(newItem, "newItem");
      // Because identity needs full equality, two unequal entries are never matched as the same
      // item, even when they share a contact id.
      return ConversationScreensKt.areEqual(oldItem, newItem);
   }
}
