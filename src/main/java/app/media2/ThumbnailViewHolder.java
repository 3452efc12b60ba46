/*
 * Keeps one thumbnail row's bound views, the callback fired with an item index when the row is
 * tapped, and the thumbnail edge length in pixels.
 */
package app.media2;

import app.ui.conversation.ConversationScreensKt;
import androidx.recyclerview.widget.RecyclerView;


import app.ui.binding.MediaThumbnailBinding;

import kotlin.jvm.functions.Function1;

public final class ThumbnailViewHolder extends RecyclerView.ViewHolder {
    public static final int UNSET = 0;
    public final MediaThumbnailBinding binding;
    public final Function1 onItemSelected;
    public final int thumbnailSize;

    public ThumbnailViewHolder(MediaThumbnailBinding binding, Function1 onItemSelected) {
        super(binding.root);
        // A null callback is rejected at construction rather than at the first tap.
        ConversationScreensKt.checkParameterNotNull(onItemSelected, "onItemSelected");
        this.binding = binding;
        this.onItemSelected = onItemSelected;
        // Read once per holder; getDimensionPixelSize turns the dimension into whole pixels used
        // for both width and height.
        this.thumbnailSize = this.itemView.getContext().getResources().getDimensionPixelSize(2131166377);
    }
}
