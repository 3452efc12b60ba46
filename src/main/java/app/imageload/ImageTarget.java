/*
 * Glide custom target with two modes chosen by the constructor. In producer mode, load start,
 * failure and clear become LoadStarted, LoadFailed and LoadCleared events on a coroutine channel,
 * and a clear also closes the channel. In fragment mode, the callbacks switch the fragment's
 * loading and content layouts and put the loaded bitmap into its zoomable image view. Ready images
 * reach showImage in both modes, but only fragment mode acts on them. Each view access goes
 * through the fragment's binding and is skipped when the binding or the view is null.
 */
package app.imageload;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.imageevents.LoadCleared;
import app.imageevents.LoadFailed;
import app.imageevents.LoadStarted;
import app.mediapreview.ImagePageFragment;
import app.ui.binding.ImageViewerBinding;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import kotlinx.coroutines.channels.ChannelsKt;
import kotlinx.coroutines.channels.ProducerScope;

import nz.co.dravonia.app.infrastructure.utils.ViewUtils2;

/**
 * Image target that either forwards load events to a producer scope or shows
 * the load progress and the loaded image in an image page fragment.
 */
public final class ImageTarget extends CustomTarget {
    /**
     * 0 forwards events to a ProducerScope; any other value drives an ImagePageFragment. target holds
     * the matching object and every callback casts it by kind.
     */
    public final int kind;
    public final Object target;

    /** Forwards the load events to the given producer scope. */
    public ImageTarget(ProducerScope producerScope_) {
        // CustomTarget's no-argument constructor requests the original image size; the fragment
        // constructor gets the same implicit super() call.
        super();
        kind = 0;
        target = producerScope_;
    }

    /**
     * Wraps an image page fragment and updates its views according to the image loading.
     */
    public ImageTarget(ImagePageFragment imageTarget) {
        // Any nonzero kind selects fragment mode in every switch; 1 is the only such value set
        // here.
        kind = 1;
        target = imageTarget;
    }

    public final void showImage(Drawable resource) {
        switch (kind) {
            // Producer mode does nothing with the image, and no event is sent from here.
            case 0: {
                return;
            }
            default: {
                ConstraintLayout placeholder1;
                ImagePageFragment imagePageFragment = (ImagePageFragment) target;
                ImageViewerBinding binding = imagePageFragment.binding;
                // Hides the loading layout and shows the content layout, reversing what
                // onLoadStarted does in this mode.
                if (binding != null && (placeholder1 = binding.loadingLayout) != null) {
                    ViewUtils2.setVisible(placeholder1, false);
                }
                ImageViewerBinding binding1 = imagePageFragment.binding;
                if (binding1 != null && (placeholder1 = binding1.contentLayout) != null) {
                    ViewUtils2.setVisible(placeholder1, true);
                }
                // Only bitmap drawables are displayed; any other drawable leaves the content
                // layout visible but the image view unchanged.
                if (resource instanceof BitmapDrawable) {
                    ImageViewerBinding binding2 = imagePageFragment.binding;
                    if (binding2 == null) {
                        return;
                    }
                    SubsamplingScaleImageView imageView = binding2.image;
                    if (imageView == null) {
                        return;
                    }
                    // cachedBitmap marks the bitmap as cached, so the view does not recycle the
                    // bitmap itself; onLoadCleared later releases the view's use of it.
                    imageView.setImage(ImageSource.cachedBitmap(((BitmapDrawable) resource).getBitmap()));
                    return;
                }
                return;
            }
        }
    }

    @Override
    public final void onResourceReady(Object resource, Transition transition) {
        // Both branches do the same thing, casting to Drawable and passing it to showImage, which
        // decides by kind; a non-Drawable resource throws ClassCastException.
        switch (kind) {
            case 0: {
                Drawable drawable = (Drawable) resource;
                showImage(drawable);
                return;
            }
            default: {
                Drawable resource1 = (Drawable) resource;
                showImage(resource1);
                return;
            }
        }
    }

    @Override
    public final void onLoadStarted(Drawable placeholder) {
        ConstraintLayout placeholder1;
        ConstraintLayout placeholder2;
        // Reads kind and target once into locals; both are final, so this behaves the same as
        // reading the fields.
        int kind1 = kind;
        Object target1 = target;
        switch (kind1) {
            case 0: {
                // Sends the placeholder with the event, so a consumer can show it while the load
                // runs.
                ProducerScope producerScope = (ProducerScope) target1;
                LoadStarted event = new LoadStarted(placeholder);
                // The scope stays open for the later events: the ready listener sends the image and
                // closes it, and a clear closes it.
                ChannelsKt.trySendBlocking(producerScope, event);
                return;
            }
            // Shows the loading layout and hides the content layout until showImage swaps them
            // back.
            default: {
                ImagePageFragment imagePageFragment = (ImagePageFragment) target1;
                ImageViewerBinding binding = imagePageFragment.binding;
                if (binding != null && (placeholder1 = binding.loadingLayout) != null) {
                    ViewUtils2.setVisible(placeholder1, true);
                }
                ImageViewerBinding binding1 = imagePageFragment.binding;
                if (binding1 != null && (placeholder2 = binding1.contentLayout) != null) {
                    ViewUtils2.setVisible(placeholder2, false);
                }
                return;
            }
        }
    }

    @Override
    public final void onLoadFailed(Drawable errorDrawable) {
        // Only producer mode reacts. It sends a LoadFailed event without the error drawable and
        // leaves the channel open; in fragment mode the views stay as onLoadStarted left them.
        switch (kind) {
            case 0: {
                ProducerScope producerScope = (ProducerScope) target;
                ChannelsKt.trySendBlocking(producerScope, new LoadFailed());
                return;
            }
        }
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
        // Producer mode reports the clear and then closes the channel, so the LoadCleared event is
        // queued before the channel ends.
        switch (kind) {
            case 0: {
                ProducerScope producerScope = (ProducerScope) target;
                ChannelsKt.trySendBlocking(producerScope, LoadCleared.INSTANCE);
                producerScope.close(null);
                return;
            }
            default: {
                SubsamplingScaleImageView imagePageActive;
                ImagePageFragment imagePageFragment = (ImagePageFragment) target;
                ImageViewerBinding binding = imagePageFragment.binding;
                if (binding != null && (imagePageActive = binding.image) != null) {
                    // recycle releases the image held by the view, so it no longer uses a bitmap
                    // that Glide may now reuse.
                    imagePageActive.recycle();
                    return;
                }
                return;
            }
        }
    }
}
