/*
 * Shows selected images as a row of small tappable thumbnails. It is a ListAdapter diffed by
 * AvailableImageDiffCallback, so submitList rebinds only rows that changed. Each bind loads the
 * image path with Glide. Taps go to the callback given at construction, which reaches the view
 * holder through onCreateViewHolder.
 */
package app.gallery;

import app.ui.conversation.ConversationScreensKt;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;


import kotlin.jvm.functions.Function1;

public final class SelectedPhotoAdapter
extends ListAdapter {
    public final Function1 onItemClicked;

    public SelectedPhotoAdapter(Function1 actionCallback) {
        super(new AvailableImageDiffCallback());
        this.onItemClicked = actionCallback;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SelectedPhotoViewHolder selectedPhotoViewHolder = (SelectedPhotoViewHolder) holder;
        ConversationScreensKt.checkParameterNotNull(selectedPhotoViewHolder, "holder");
        Object item = this.getItem(position);
        ConversationScreensKt.requireNotNullConcat(item, "getItem(...)");
        AvailableImage availableImage = (AvailableImage) item;
        RequestBuilder requestBuilder = Glide.with(selectedPhotoViewHolder.itemView.getContext()).load(availableImage.path);
        ImageView image = selectedPhotoViewHolder.image;
        requestBuilder.into(image);
        // Set again on every bind, so a recycled view reports the image now at its position, not
        // the one it showed first.
        image.setOnClickListener(v -> selectedPhotoViewHolder.onItemClicked.invoke(availableImage));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ConversationScreensKt.checkParameterNotNull(parent, "parent");
        ImageView imageView = new ImageView(parent.getContext());
        // These sizes are raw pixels, not dp, so a thumbnail's physical size changes with screen
        // density.
        ViewGroup.MarginLayoutParams layoutParams = new LinearLayout.LayoutParams(140, 140);
        layoutParams.setMarginStart(16);
        layoutParams.setMarginEnd(16);
        imageView.setLayoutParams(layoutParams);
        // FIT_XY stretches each image to fill the square without keeping its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        TypedValue typedValue = new TypedValue();
        // Resolves the theme's selectableItemBackground so taps show the standard pressed
        // feedback.
        imageView.getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true);
        imageView.setBackgroundResource(typedValue.resourceId);
        return new SelectedPhotoViewHolder(imageView, this.onItemClicked);
    }
}
