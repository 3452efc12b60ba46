/*
 * Tells RecyclerView's DiffUtil which search entries are the same row and whether a row needs
 * rebinding. Headers match on their string resource id. Conversations count as the same row when
 * their ids match, and as unchanged only when the whole Conversation is equal. Any other pair is
 * never the same, including two ErrorItem entries or a header against a conversation.
 */
package app.messages.search;

import androidx.recyclerview.widget.DiffUtil;
import kotlin.jvm.internal.Intrinsics;

public final class ListItemDiffCallback extends DiffUtil.ItemCallback {
    /**
     * Shared stateless instance.
     */
    public static final ListItemDiffCallback instance = new ListItemDiffCallback();

    @Override
    public final boolean areContentsTheSame(Object oldObject, Object newObject) {
        ListItem oldItem = (ListItem) oldObject;
        ListItem newItem = (ListItem) newObject;
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        boolean oldIsHeader = oldItem instanceof HeaderItem;
        boolean same = false;
        if (oldIsHeader && newItem instanceof HeaderItem) {
            HeaderItem oldHeader = (HeaderItem) oldItem;
            HeaderItem newHeader = (HeaderItem) newItem;
            if (oldHeader.stringRes == newHeader.stringRes) {
                same = true;
            }
        } else if (oldItem instanceof ConversationItem && newItem instanceof ConversationItem) {
            ConversationItem oldConversation = (ConversationItem) oldItem;
            ConversationItem newConversation = (ConversationItem) newItem;
            // Example: if a conversation keeps its id but no longer equals the old one, the
            // entries are the same item with changed contents. DiffUtil then updates that row in
            // place rather than removing and inserting it.
            same = Intrinsics.areEqual(oldConversation.conversation, newConversation.conversation);
        }
        return same;
    }

    @Override
    public final boolean areItemsTheSame(Object oldObject, Object newObject) {
        ListItem oldItem = (ListItem) oldObject;
        ListItem newItem = (ListItem) newObject;
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        boolean oldIsHeader = oldItem instanceof HeaderItem;
        boolean same = false;
        if (oldIsHeader && newItem instanceof HeaderItem) {
            HeaderItem oldHeader = (HeaderItem) oldItem;
            HeaderItem newHeader = (HeaderItem) newItem;
            if (oldHeader.stringRes == newHeader.stringRes) {
                same = true;
            }
        } else if (oldItem instanceof ConversationItem && newItem instanceof ConversationItem) {
            same = Intrinsics.areEqual(((ConversationItem) oldItem).conversation.getId(), ((ConversationItem) newItem).conversation.getId());
        }
        return same;
    }
}
