package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

/**
 * Views of one gallery directory tile: the card with the cover image, the directory name and the
 * number of its images.
 */
public final class GalleryDirectoryBinding {
    public final LinearLayout root;

    public final MaterialCardView card;

    public final TextView countView;

    public final ImageView image;

    public final TextView nameView;

    /**
     * The int argument is neither stored nor read, so any value builds the same binding.
     */
    public GalleryDirectoryBinding(
            LinearLayout root,
            MaterialCardView card,
            TextView countView,
            ImageView image,
            TextView nameView,
            int ignored) {
        this.root = root;
        this.card = card;
        this.countView = countView;
        this.image = image;
        this.nameView = nameView;
    }
}
