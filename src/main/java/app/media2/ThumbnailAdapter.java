/*
 * Shows media files as a strip of square thumbnails in a RecyclerView, with ListAdapter diffing
 * new lists through TypedDiffCallback. onCreateViewHolder inflates a row and binds its image,
 * selector and video-overlay views, failing if any is absent. onBindViewHolder decodes a thumbnail
 * from the item's file path, marks video files with an overlay and the selected item with its
 * selector, and wires a tap to report the item's index to the callback given at construction.
 */
package app.media2;

import logging.AppLogger;
import app.ui.conversation.ConversationScreensKt;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapters.TypedDiffCallback;
import timber.log.Timber;

import android.view.LayoutInflater;

import androidx.viewbinding.ViewBindings;

import app.ui.binding.MediaThumbnailBinding;

import kotlin.jvm.functions.Function1;


import nz.co.dravonia.app.infrastructure.utils.AppUtilsKt;
import nz.co.dravonia.app.infrastructure.utils.ViewUtils2;

public final class ThumbnailAdapter extends ListAdapter {
    /**
     * Invoked with ThumbnailItem.index, not the adapter position, so it reports the index the item
     * carries.
     */
    public final Function1 onItemClick;

    public ThumbnailAdapter(MediaPagerUpdater mediaPagerUpdater) {
        super(new TypedDiffCallback(2));
        this.onItemClick = mediaPagerUpdater;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Bitmap bitmap;
        // The cast holds because onCreateViewHolder creates only ThumbnailViewHolder instances.
        ThumbnailViewHolder thumbnailViewHolder = (ThumbnailViewHolder) viewHolder;
        ConversationScreensKt.checkParameterNotNull(thumbnailViewHolder, "holder");
        Object item = getItem(position);
        ConversationScreensKt.requireNotNullConcat(item, "getItem(...)");
        ThumbnailItem mediaThumbnailUIO = (ThumbnailItem) item;
        AppLogger.INSTANCE.log(
                "onBindViewHolder " + getItemCount() + " " + mediaThumbnailUIO + " " + position);
        MediaThumbnailBinding binding = thumbnailViewHolder.binding;
        ImageView imageView = binding.imageView;
        String filePath = mediaThumbnailUIO.filePath;
        if (AppUtilsKt.isVideoFile(filePath)) {
            // May give null when no frame can be extracted; the null then passes through and
            // clears the image.
            Bitmap createVideoThumbnail = ThumbnailUtils.createVideoThumbnail(filePath, 1);
            bitmap =
                    createVideoThumbnail == null
                            ? null
                            : Bitmap.createScaledBitmap(
                                    createVideoThumbnail,
                                    thumbnailViewHolder.thumbnailSize,
                                    thumbnailViewHolder.thumbnailSize,
                                    false);
        } else {
            bitmap =
                    ThumbnailUtils.extractThumbnail(
                            BitmapFactory.decodeFile(filePath),
                            thumbnailViewHolder.thumbnailSize,
                            thumbnailViewHolder.thumbnailSize);
        }
        // Setting the image on every bind replaces any bitmap left from an earlier item in a
        // recycled row.
        imageView.setImageBitmap(bitmap);
        // The listener is reset on each bind, so a recycled row reports its current item and not
        // the one it showed before.
        binding.root
                .setOnClickListener(v -> {
                    Timber.Forest.d("on click " + mediaThumbnailUIO.index);
                    thumbnailViewHolder.onItemSelected.invoke(mediaThumbnailUIO.index);
                });
        ImageView imageView2 = binding.videoOverlay;
        ConversationScreensKt.requireNotNullConcat(imageView2, "videoOverlay");
        ViewUtils2.setVisible(imageView2, AppUtilsKt.isVideoFile(filePath));
        View view = binding.selector;
        ConversationScreensKt.requireNotNullConcat(view, "selector");
        // The selector follows isSelected; since that field takes part in equality, changing the
        // selection yields a changed item to diff.
        ViewUtils2.setVisible(view, mediaThumbnailUIO.isSelected);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        ConversationScreensKt.checkParameterNotNull(viewGroup, "parent");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131558531, viewGroup, false);
        // missingId is updated before each lookup, so the error names the first child view that
        // was not found.
        int missingId = 2131362680;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, 2131362680);
        if (imageView != null) {
            missingId = 2131363394;
            View selectorView = ViewBindings.findChildViewById(inflate, 2131363394);
            if (selectorView != null) {
                missingId = 2131363762;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, 2131363762);
                if (imageView2 != null) {
                    RelativeLayout relativeLayout = (RelativeLayout) inflate;
                    MediaThumbnailBinding binding = new MediaThumbnailBinding(relativeLayout,
                            imageView, selectorView, imageView2, 12);
                    Function1 onItemClick = this.onItemClick;
                    return new ThumbnailViewHolder(binding, onItemClick);
                }
            }
        }
        String concat = "Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId));
        // Any missing child aborts creation with a NullPointerException naming its resource.
        throw new NullPointerException(concat);
    }
}
