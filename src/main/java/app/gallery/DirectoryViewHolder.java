/*
 * Holds the binding for one directory tile and sizes its card at construction as a square half the
 * screen width.
 */
package app.gallery;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.GalleryDirectoryBinding;
import app.ui.conversation.ConversationScreensKt;

public final class DirectoryViewHolder
extends RecyclerView.ViewHolder {
    public final GalleryDirectoryBinding binding;

    public DirectoryViewHolder(GalleryDirectoryBinding directoryItemBinding) {
        super(directoryItemBinding.root);
        this.binding = directoryItemBinding;
        Context context = this.itemView.getContext();
        ConversationScreensKt.requireNotNullConcat(context, "getContext(...)");
        // Square tile half the screen width
        int size = context.getResources().getDisplayMetrics().widthPixels / 2;
        directoryItemBinding.card.setLayoutParams(new LinearLayout.LayoutParams(size, size));
    }
}
