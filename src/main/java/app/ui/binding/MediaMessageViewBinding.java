/*
 * Keeps the root and six child views of the media message layout in public final fields, so a
 * caller can show, hide or fill each part directly. The views come in only through the
 * constructor, which stores them as given, and getRoot returns the root ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import nz.co.dravonia.app.R;

/**
 * View binding of R.layout.media_message_view: the media image, its caption, the uid-mismatch
 * banner, the upload failure and progress layouts and the video play icon.
 */
public final class MediaMessageViewBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView mediaView;
    public final TextView mediaViewCaption;
    public final LinearLayout photoUidMismatchLayout;
    /**
     * The fail and progress layouts are independent fields. The binding keeps no state linking
     * them, so a caller that switches between them must update each one.
     */
    public final ConstraintLayout uploadFailLayout;
    public final ConstraintLayout uploadProgressLayout;
    public final ImageView videoOverlayImageView;

    /**
     * Each argument goes into the field of the same name, in order. No view is checked for null
     * here.
     */
    public MediaMessageViewBinding(ConstraintLayout root, ImageView mediaView, TextView mediaViewCaption, LinearLayout photoUidMismatchLayout,
            ConstraintLayout uploadFailLayout, ConstraintLayout uploadProgressLayout, ImageView videoOverlayImageView) {
        this.root = root;
        this.mediaView = mediaView;
        this.mediaViewCaption = mediaViewCaption;
        this.photoUidMismatchLayout = photoUidMismatchLayout;
        this.uploadFailLayout = uploadFailLayout;
        this.uploadProgressLayout = uploadProgressLayout;
        this.videoOverlayImageView = videoOverlayImageView;
    }

    @Override
    public ConstraintLayout getRoot() {
        // getRoot narrows the return type to ConstraintLayout, so callers get the layout type
        // without a cast.
        return root;
    }
}
