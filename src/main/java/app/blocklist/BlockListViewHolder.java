/*
 * Holds one blocked-contact row: its view binding, plus the image URL resolver and callback that
 * the adapter's bind step reads back.
 */
package app.blocklist;

import nz.co.dravonia.app.databinding.ItemBlockedContactBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.conversation.ConversationScreensKt;
import nz.co.dravonia.app.infrastructure.utils.Marker;

public final class BlockListViewHolder extends RecyclerView.ViewHolder
{
    public final ItemBlockedContactBinding binding;
    public final BlockListCallback callback;
    public static final int DEFAULT_VIEW_TYPE = 0;
    public final Marker imageUrlResolver;
    
    public BlockListViewHolder(final ItemBlockedContactBinding binding, final Marker imageUrlResolver, final BlockListCallback callback) {
        // The binding's rootLayout becomes the holder's itemView, the view RecyclerView attaches
        // and recycles.
        super(binding.rootLayout);
        // Both collaborators are required, and a null here throws before the holder exists.
        ConversationScreensKt.checkParameterNotNull(imageUrlResolver, "imageUrlResolver");
        ConversationScreensKt.checkParameterNotNull(callback, "callback");
        this.binding = binding;
        this.imageUrlResolver = imageUrlResolver;
        this.callback = callback;
    }
}
