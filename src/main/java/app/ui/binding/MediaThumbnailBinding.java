package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * Views of one row of the media thumbnail strip: the thumbnail, the selection frame and the video
 * overlay icon.
 */
public final class MediaThumbnailBinding {
    public final RelativeLayout root;

    public final ImageView imageView;

    public final View selector;

    public final ImageView videoOverlay;

    /**
     * The int argument is neither stored nor read, so any value builds the same binding.
     */
    public MediaThumbnailBinding(
            RelativeLayout root,
            ImageView imageView,
            View selector,
            ImageView videoOverlay,
            int ignored) {
        this.root = root;
        this.imageView = imageView;
        this.selector = selector;
        this.videoOverlay = videoOverlay;
    }
}
