package nz.co.dravonia.app.ui.widgets.messagelist;

import app.ui.adapters.ClickActionListener;

import transitions.RequestOptionsFactory;

import android.content.Context;
import android.support.v4.media.b_2;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.m_2;

import signatures.MediaSignature;

import app.di.GlideRequestBuilder;

import kotlin.jvm.functions.Function0;

import nz.co.dravonia.app.R;
import nz.co.dravonia.app.infrastructure.utils.ViewUtils2;

import app.ui.callbacks2.VideoOverlayRequestListener;

import androidx.viewbinding.ViewBindings;

public final class MediaMessageView extends ConstraintLayout {
    public static final int DEFAULT_FLAGS = 0;
    public final b_2 binding;

    public MediaMessageView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        LayoutInflater from = LayoutInflater.from(context);
        ConstraintLayout constraintLayout = this;
        View inflate = from.inflate(R.layout.media_message_view, constraintLayout, false);
        addView(inflate);
        ConstraintLayout constraintLayout2 = (ConstraintLayout) inflate;
        // The missing id moves forward with each lookup, so the exception below names exactly the
        // first absent child view.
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
                                this.binding = new b_2(constraintLayout2, constraintLayout2, imageView, textView, linearLayout, constraintLayout3, constraintLayout4, (ImageView) playIconView, 11);
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Any absent child view aborts construction, so the binding is never left partly filled.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    /**
     * The four flags are applied independently, so the failure and progress layouts can both show
     * at once.
     */
    public final void bindMedia(String str, boolean isVideo, boolean showUidMismatch, boolean uploadFailed, boolean uploading, Function0 function0) {
        // The signature is built from the same string that is loaded, and the listener is given
        // the video flag for this request.
        m_2 request = ((GlideRequestBuilder) com.bumptech.glide.b_2.f(getContext())).u(str).V(new MediaSignature(str)).T(2131230841).Q(2131231332)
                .O(RequestOptionsFactory.create()).S(new VideoOverlayRequestListener(this, isVideo));
        b_2 binding = this.binding;
        request.I((ImageView) binding.d);
        LinearLayout linearLayout = (LinearLayout) binding.f;
        // 0 is View.VISIBLE and 8 is View.GONE, so a hidden banner takes up no layout space.
        linearLayout.setVisibility(showUidMismatch ? 0 : 8);
        // The retry click listener is only set when the upload failed. A reused view keeps an
        // earlier listener, but that layout is gone and cannot be clicked.
        if (uploadFailed) {
            ConstraintLayout constraintLayout = (ConstraintLayout) binding.g;
            constraintLayout.setVisibility(0);
            ((ConstraintLayout) binding.g).setOnClickListener(new ClickActionListener(6, function0));
        } else {
            ConstraintLayout constraintLayout2 = (ConstraintLayout) binding.g;
            constraintLayout2.setVisibility(8);
        }
        ConstraintLayout constraintLayout3 = (ConstraintLayout) binding.h;
        ViewUtils2.setVisible(constraintLayout3, uploading);
    }
}
