/*
 * Holds the root and the single zoomable image view of the image preview layout. It has no bind or
 * inflate, so the caller supplies both views to the public constructor.
 */
package nz.co.dravonia.app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

/**
 * View binding of layout fragment_image_preview: the zoomable photo of one media item.
 */
public final class FragmentImagePreviewBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final SubsamplingScaleImageView imageView;

    public FragmentImagePreviewBinding(ConstraintLayout rootView, SubsamplingScaleImageView imageView) {
        this.rootView = rootView;
        this.imageView = imageView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
