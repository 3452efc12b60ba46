/*
 * Tells DiffUtil how to compare AvailableImage entries. Two entries are the same item when their
 * paths match, and their contents match only when path, selection flag and duration all match, so
 * selecting an image keeps its row in place but marks it changed for rebinding.
 */
package app.gallery;

import androidx.recyclerview.widget.DiffUtil;

import app.ui.conversation.ConversationScreensKt;

public final class AvailableImageDiffCallback
extends DiffUtil.ItemCallback {
    @Override
    public final boolean areContentsTheSame(Object oldObject, Object newObject) {
        AvailableImage oldItem = (AvailableImage) oldObject;
        AvailableImage newItem = (AvailableImage) newObject;
        ConversationScreensKt.checkParameterNotNull(oldItem, "oldItem");
        ConversationScreensKt.checkParameterNotNull(newItem, "newItem");
        return ConversationScreensKt.areEqual(oldItem, newItem);
    }

    @Override
    public final boolean areItemsTheSame(Object oldObject, Object newObject) {
        AvailableImage oldItem = (AvailableImage) oldObject;
        AvailableImage newItem = (AvailableImage) newObject;
        ConversationScreensKt.checkParameterNotNull(oldItem, "oldItem");
        ConversationScreensKt.checkParameterNotNull(newItem, "newItem");
        return ConversationScreensKt.areEqual(oldItem.path, newItem.path);
    }
}
