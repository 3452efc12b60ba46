/*
 * Reacts to load events of a subsampling image view on behalf of an ImagePageFragment. A failed
 * load shows the error drawable in binding.imageView, and a finished load hides both imageView and
 * contentLayout. Each handler reads the fragment's binding at call time and does nothing when the
 * binding or the target view is null.
 */
package app.mediapreview;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import app.ui.binding.ImageViewerBinding;

import nz.co.dravonia.app.R;
import nz.co.dravonia.app.infrastructure.utils.ViewUtils2;

public final class PhotoImageEventListener extends SubsamplingScaleImageView.DefaultOnImageEventListener {
    public final ImagePageFragment fragment;

    public PhotoImageEventListener(ImagePageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onImageLoadError(Exception exception) {
        ImageView imageView;
        ImageViewerBinding binding = this.fragment.binding;
        if (binding != null && (imageView = binding.imageView) != null) {
            imageView.setImageResource(R.drawable.error);
        }
    }

    @Override
    public final void onImageLoaded() {
        ImageView imageView;
        ConstraintLayout constraintLayout;
        ImagePageFragment imagePageFragment = this.fragment;
        ImageViewerBinding binding = imagePageFragment.binding;
        if (binding != null && (imageView = binding.imageView) != null) {
            // imageView is hidden only once the full image is ready; the scale view itself is not
            // touched here.
            ViewUtils2.setVisible(imageView, false);
        }
        ImageViewerBinding binding2 = imagePageFragment.binding;
        if (binding2 != null && (constraintLayout = binding2.contentLayout) != null) {
            ViewUtils2.setVisible(constraintLayout, false);
        }
    }
}
