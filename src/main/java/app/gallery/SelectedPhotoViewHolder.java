/*
 * Holds one thumbnail ImageView together with the callback that SelectedPhotoAdapter invokes with
 * the tapped AvailableImage; the callback is null-checked on construction.
 */
package app.gallery;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.conversation.ConversationScreensKt;

import kotlin.jvm.functions.Function1;

public final class SelectedPhotoViewHolder
extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = 0;
    public final Function1 onItemClicked;
    public final ImageView image;

    public SelectedPhotoViewHolder(ImageView imageView, Function1 onItemClicked) {
        super(imageView);
        ConversationScreensKt.checkParameterNotNull(onItemClicked, "onItemClicked");
        this.onItemClicked = onItemClicked;
        this.image = imageView;
    }
}
