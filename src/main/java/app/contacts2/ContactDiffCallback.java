/*
 * Tells the list adapter's diffing how two SelectableLocalContact snapshots relate: one check
 * decides whether two rows are the same item, the other whether an item's displayed contents
 * changed.
 */
package app.contacts2;

import app.ui.conversation.ConversationScreensKt;

import androidx.recyclerview.widget.DiffUtil;

public final class ContactDiffCallback extends DiffUtil.ItemCallback {
    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        SelectableLocalContact oldItem2 = (SelectableLocalContact) oldItem;
        SelectableLocalContact newItem2 = (SelectableLocalContact) newItem;
        ConversationScreensKt.checkParameterNotNull(oldItem2, "oldItem");
        ConversationScreensKt.checkParameterNotNull(newItem2, "newItem");
        // Identity uses both the primary name and the selection flag, so a contact whose
        // isSelected flipped is reported to DiffUtil as one row removed and another inserted
        // rather than as a changed row.
        return ConversationScreensKt.areEqual(oldItem2.primaryName, newItem2.primaryName) && oldItem2.isSelected == newItem2.isSelected;
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        SelectableLocalContact oldItem2 = (SelectableLocalContact) oldItem;
        SelectableLocalContact newItem2 = (SelectableLocalContact) newItem;
        ConversationScreensKt.checkParameterNotNull(oldItem2, "oldItem");
        ConversationScreensKt.checkParameterNotNull(newItem2, "newItem");
        // Contents match only when the two whole contacts are equal.
        return ConversationScreensKt.areEqual(oldItem2, newItem2);
    }
}
