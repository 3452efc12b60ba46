/*
 * Glide target that stores a loaded bitmap in an AvatarModel, asks the SeenByImageView to redraw,
 * and drops the bitmap when the load is cleared.
 */
package app.ui.profile2;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import nz.co.dravonia.app.ui.widgets.SeenByImageView;

public final class SeenByImageTarget extends CustomTarget {
    public final AvatarModel model;
    public final SeenByImageView view;

    public SeenByImageTarget(AvatarModel avatarModel, SeenByImageView seenByImageView) {
        super();
        this.model = avatarModel;
        this.view = seenByImageView;
    }

    @Override
    public final void onResourceReady(Object obj, Transition transition) {
        if ((((Drawable) obj) instanceof BitmapDrawable) && obj != null) {
            this.model.drawable = (Drawable) obj;
            // postInvalidate queues the redraw through the view's message queue, so it works even
            // when this callback is not on the UI thread.
            this.view.postInvalidate();
        }
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
        // Glide may recycle the bitmap after clearing, so the model must not keep drawing it.
        this.model.drawable = null;
    }
}
