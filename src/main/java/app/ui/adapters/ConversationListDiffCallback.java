/*
 * Tells DiffUtil how to match conversation list entries. Two ConversationItems are the same item
 * when their conversations are equal, any two placeholders match, and contents are unchanged only
 * when the entries are equal.
 */
package app.ui.adapters;

import androidx.recyclerview.widget.DiffUtil;

import app.ui.conversation.ConversationScreensKt;

public final class ConversationListDiffCallback extends DiffUtil.ItemCallback<Object> {
   /**
    * One shared instance; the callback keeps no state.
    */
   public static final ConversationListDiffCallback INSTANCE = new ConversationListDiffCallback();

   @Override
   public boolean areContentsTheSame(Object oldObject, Object newObject) {
      ConnectionFilterState oldItem = (ConnectionFilterState)oldObject;
      ConnectionFilterState newItem = (ConnectionFilterState)newObject;
      ConversationScreensKt.checkParameterNotNull(oldItem, "oldItem");
      ConversationScreensKt.checkParameterNotNull(newItem, "newItem");
      return ConversationScreensKt.areEqual(oldItem, newItem);
   }

   @Override
   public boolean areItemsTheSame(Object oldObject, Object newObject) {
      ConnectionFilterState oldItem = (ConnectionFilterState)oldObject;
      ConnectionFilterState newItem = (ConnectionFilterState)newObject;
      ConversationScreensKt.checkParameterNotNull(oldItem, "oldItem");
      ConversationScreensKt.checkParameterNotNull(newItem, "newItem");
      // Example: a ConversationItem compared with a PlaceholderItem fails both checks, so DiffUtil
      // treats the change as a removal plus an insertion.
      boolean same = oldItem instanceof ConversationItem && newItem instanceof ConversationItem;
      if (same) {
         same = ConversationScreensKt.areEqual(((ConversationItem)oldItem).conversation, ((ConversationItem)newItem).conversation);
      } else {
         same = oldItem instanceof PlaceholderItem && newItem instanceof PlaceholderItem;
      }

      return same;
   }
}
