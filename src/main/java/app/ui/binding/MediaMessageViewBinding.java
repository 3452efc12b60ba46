package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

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
    public final ConstraintLayout uploadFailLayout;
    public final ConstraintLayout uploadProgressLayout;
    public final ImageView videoOverlayImageView;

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
        return root;
    }

    /**
     * Finds the six views under root. The missing id moves forward with each lookup, so the
     * exception names exactly the first absent child view.
     */
    public static MediaMessageViewBinding bind(View root) {
        int missingId = R.id.media_view;
        ImageView mediaView = ViewBindings.findChildViewById(root, R.id.media_view);
        if (mediaView != null) {
            missingId = R.id.media_view_caption;
            TextView caption = ViewBindings.findChildViewById(root, R.id.media_view_caption);
            if (caption != null) {
                missingId = R.id.photo_uid_mismatch_layout;
                LinearLayout mismatch = ViewBindings.findChildViewById(root, R.id.photo_uid_mismatch_layout);
                if (mismatch != null) {
                    missingId = R.id.upload_fail_layout;
                    ConstraintLayout fail = ViewBindings.findChildViewById(root, R.id.upload_fail_layout);
                    if (fail != null) {
                        missingId = R.id.upload_progress_layout;
                        ConstraintLayout progress = ViewBindings.findChildViewById(root, R.id.upload_progress_layout);
                        if (progress != null) {
                            missingId = R.id.video_play_icon;
                            ImageView playIcon = ViewBindings.findChildViewById(root, R.id.video_play_icon);
                            if (playIcon != null) {
                                return new MediaMessageViewBinding((ConstraintLayout) root, mediaView, caption, mismatch, fail, progress, playIcon);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }
}
