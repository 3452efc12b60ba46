/*
 * Tells the list diff which search results are the same row and whether a row needs rebinding.
 */
package app.conversation5;

import static kotlin.jvm.internal.Intrinsics.areEqual;
import static kotlin.jvm.internal.Intrinsics.checkNotNullParameter;

import androidx.recyclerview.widget.DiffUtil;

public final class SearchResultDiffCallback extends DiffUtil.ItemCallback {
    @Override
    public final boolean areContentsTheSame(Object oldObject, Object newObject) {
        SearchInConversationResult oldItem = (SearchInConversationResult) oldObject;
        SearchInConversationResult newItem = (SearchInConversationResult) newObject;
        checkNotNullParameter(oldItem, "oldItem");
        checkNotNullParameter(newItem, "newItem");

        return areEqual(oldItem, newItem);
    }

    @Override
    public final boolean areItemsTheSame(Object oldObject, Object newObject) {
        SearchInConversationResult oldItem = (SearchInConversationResult) oldObject;
        SearchInConversationResult newItem = (SearchInConversationResult) newObject;
        checkNotNullParameter(oldItem, "oldItem");
        checkNotNullParameter(newItem, "newItem");

        return areEqual(oldItem.messageMarker, newItem.messageMarker);
    }
}
