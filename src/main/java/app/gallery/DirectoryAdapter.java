/*
 * Shows a list of Directory entries as tiles. Each bound tile loads the folder's first image as a
 * thumbnail with Glide and shows the folder name and an image count. A click asks the listener's
 * view model to open that folder. The list is given once at construction and is not diffed.
 */
package app.gallery;

import app.ui.conversation.ConversationScreensKt;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.android.material.card.MaterialCardView;

import app.ui.binding.GalleryDirectoryBinding;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class DirectoryAdapter
extends RecyclerView.Adapter {
    public final List directories;
    /**
     * May be null, in which case tile clicks do nothing.
     */
    public final RecyclerFragment listener;

    public DirectoryAdapter(List directories, RecyclerFragment contactDetailFragment) {
        super();
        ConversationScreensKt.checkParameterNotNull(directories, "directories");
        this.directories = directories;
        this.listener = contactDetailFragment;
    }

    @Override
    public final int getItemCount() {
        return this.directories.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DirectoryViewHolder directoryViewHolder = (DirectoryViewHolder) holder;
        ConversationScreensKt.checkParameterNotNull(directoryViewHolder, "viewHolder");
        Directory directory = (Directory) this.directories.get(position);
        ConversationScreensKt.checkParameterNotNull(directory, "directory");
        RequestManager requestManager = Glide.with(directoryViewHolder.itemView.getContext());
        List images = directory.images;
        // CollectionsKt.first throws on an empty list, so every Directory shown here needs at
        // least one image.
        RequestBuilder requestBuilder = requestManager.load(((AvailableImage) CollectionsKt.first(images)).path);
        GalleryDirectoryBinding directoryItemBinding = directoryViewHolder.binding;
        requestBuilder.into(directoryItemBinding.image);
        int selectedCount = 0;
        // Counts the selected images; the overflow branch runs only if the count wraps past
        // Integer.MAX_VALUE and turns negative. Example: 3 selected out of 12 gives "3/12", and
        // none selected gives "12".
        for (AvailableImage availableImage : (Iterable<AvailableImage>) images) {
            if (!availableImage.isSelected || ++selectedCount >= 0) continue;
            CollectionsKt.throwCountOverflow();
            throw null;
        }
        int size = images.size();
        // "selected/total" once anything is selected, otherwise just the total
        String countText = selectedCount > 0 ? selectedCount + "/" + size : String.valueOf(size);
        directoryItemBinding.nameView.setText(directory.name);
        directoryItemBinding.countView.setText(countText);
        // The lambda captures this position's Directory. selectDirectory publishes its images to
        // the view model's directories flow and emits OpenPickerEvent, which GalleryEventCollector
        // answers by opening the photo grid.
        directoryViewHolder.itemView.setOnClickListener(v -> {
            if (this.listener != null) {
                this.listener.getViewModel().selectDirectory(directory);
            }
        });
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ConversationScreensKt.checkParameterNotNull(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(2131558668, parent, false);
        // missingId always holds the ID about to be looked up, so when a lookup returns null the
        // exception below names that exact view. Lookups go in the order card, count, image, name.
        int missingId = 2131362123;
        MaterialCardView cardView = (MaterialCardView) ViewBindings.findChildViewById(view, 2131362123);
        if (cardView != null) {
            missingId = 2131362530;
            TextView countView = (TextView) ViewBindings.findChildViewById(view, 2131362530);
            if (countView != null) {
                missingId = 2131362686;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131362686);
                if (imageView != null) {
                    missingId = 2131362915;
                    TextView nameView = (TextView) ViewBindings.findChildViewById(view, 2131362915);
                    if (nameView != null) {
                        GalleryDirectoryBinding directoryItemBinding = new GalleryDirectoryBinding((LinearLayout) view, cardView, countView, imageView, nameView, 1);
                        return new DirectoryViewHolder(directoryItemBinding);
                    }
                }
            }
        }
        // Reached only when one of the four children is absent from the inflated layout.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
