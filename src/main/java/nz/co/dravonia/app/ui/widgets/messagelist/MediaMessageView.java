/*
 * Inflates a media message layout, checks for six required children in a fixed order and keeps
 * them in a binding. Construction throws, naming the first absent ID. bindMedia loads a string
 * source into the image with Glide, using a crossfade, placeholder and error drawables, and a
 * listener built from this view and the video flag. It then sets the visibility of the
 * UID-mismatch, upload-failed and upload-progress overlays from its boolean arguments. Only the
 * failed overlay gets a click handler, which wraps the supplied callback.
 */
package nz.co.dravonia.app.ui.widgets.messagelist;

import app.ui.adapters.ClickActionListener;
import app.ui.binding.MediaMessageViewBinding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.signature.ObjectKey;

import kotlin.jvm.functions.Function0;

import nz.co.dravonia.app.R;
import nz.co.dravonia.app.infrastructure.utils.ViewUtils2;

import app.ui.callbacks2.VideoOverlayRequestListener;

public final class MediaMessageView extends ConstraintLayout {
    public static final int DEFAULT_FLAGS = 0;
    public final MediaMessageViewBinding binding;

    public MediaMessageView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        LayoutInflater from = LayoutInflater.from(context);
        ConstraintLayout constraintLayout = this;
        // The layout is inflated without attaching and then added as a child, so its root
        // ConstraintLayout is nested inside this view.
        View inflate = from.inflate(R.layout.media_message_view, constraintLayout, false);
        addView(inflate);
        ConstraintLayout constraintLayout2 = (ConstraintLayout) inflate;
        // missingId always holds the ID being looked up, so the exception names the first missing
        // child. For example, if the caption is absent, it reports media_view_caption.
        int missingId = R.id.media_view;
        View mediaView = ViewBindings.findChildViewById(inflate, R.id.media_view);
        if (mediaView != null) {
            ImageView imageView = (ImageView) mediaView;
            missingId = R.id.media_view_caption;
            View captionView = ViewBindings.findChildViewById(inflate, R.id.media_view_caption);
            if (captionView != null) {
                TextView textView = (TextView) captionView;
                missingId = R.id.photo_uid_mismatch_layout;
                View mismatchView = ViewBindings.findChildViewById(inflate, R.id.photo_uid_mismatch_layout);
                if (mismatchView != null) {
                    LinearLayout linearLayout = (LinearLayout) mismatchView;
                    missingId = R.id.upload_fail_layout;
                    View failView = ViewBindings.findChildViewById(inflate, R.id.upload_fail_layout);
                    if (failView != null) {
                        ConstraintLayout constraintLayout3 = (ConstraintLayout) failView;
                        missingId = R.id.upload_progress_layout;
                        View progressView = ViewBindings.findChildViewById(inflate, R.id.upload_progress_layout);
                        if (progressView != null) {
                            ConstraintLayout constraintLayout4 = (ConstraintLayout) progressView;
                            missingId = R.id.video_play_icon;
                            View playIconView = ViewBindings.findChildViewById(inflate, R.id.video_play_icon);
                            if (playIconView != null) {
                                // The arguments follow the lookup order: root, image, caption,
                                // mismatch layout, fail layout, progress layout and play icon.
                                this.binding = new MediaMessageViewBinding(constraintLayout2, imageView, textView, linearLayout, constraintLayout3, constraintLayout4, (ImageView) playIconView);
                                return;
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    /**
     * Each call sets the image and all three overlays from its arguments, so rebinding a reused
     * view leaves no state from an earlier message.
     */
    public final void bindMedia(String str, boolean isVideo, boolean showUidMismatch, boolean uploadFailed, boolean uploading, Function0 function0) {
        MediaMessageViewBinding binding = this.binding;
        // ObjectKey(str) adds the string to Glide's cache key, so the same string reuses cached
        // results and a different string gets its own entry. The listener receives this view and
        // isVideo.
        Glide.with(getContext()).load(str).signature(new ObjectKey(str)).placeholder(2131230841).error(2131231332)
                .transition(DrawableTransitionOptions.withCrossFade())
                .listener((RequestListener) new VideoOverlayRequestListener(this, isVideo))
                .into(binding.mediaView);
        LinearLayout linearLayout = binding.photoUidMismatchLayout;
        // 0 is View.VISIBLE and 8 is View.GONE, so a hidden overlay takes no layout space.
        linearLayout.setVisibility(showUidMismatch ? 0 : 8);
        if (uploadFailed) {
            ConstraintLayout constraintLayout = binding.uploadFailLayout;
            constraintLayout.setVisibility(0);
            // A new click listener replaces any earlier one each time the overlay is shown. When
            // the overlay is hidden, the old listener stays attached, but a GONE view gets no
            // clicks.
            binding.uploadFailLayout.setOnClickListener(new ClickActionListener(6, function0));
        } else {
            ConstraintLayout constraintLayout2 = binding.uploadFailLayout;
            constraintLayout2.setVisibility(8);
        }
        ConstraintLayout constraintLayout3 = binding.uploadProgressLayout;
        // Unlike the other two overlays, progress visibility goes through ViewUtils2.setVisible
        // with the uploading flag.
        ViewUtils2.setVisible(constraintLayout3, uploading);
    }
}
