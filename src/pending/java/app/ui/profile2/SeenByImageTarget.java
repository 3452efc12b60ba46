package app.ui.profile2;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import imagetarget.LoadTarget;
import imagetransition.LoadTransition;
import nz.co.dravonia.app.ui.widgets.SeenByImageView;

public final class SeenByImageTarget extends LoadTarget {
    public final AvatarModel model;
    public final SeenByImageView view;

    public SeenByImageTarget(AvatarModel avatarModel, SeenByImageView seenByImageView) {
        super(0);
        this.model = avatarModel;
        this.view = seenByImageView;
    }

    @Override
    public final void onReady(Object obj, LoadTransition transition) {
        // Only bitmap drawables are stored; any other result leaves the model unchanged.
        if ((((Drawable) obj) instanceof BitmapDrawable) && obj != null) {
            this.model.drawable = (Drawable) obj;
            // postInvalidate can be called from any thread and makes the view redraw with the new
            // drawable.
            this.view.postInvalidate();
        }
    }

    @Override
    public final void onCleared(Drawable drawable) {
        // Drops the reference when the load is cleared, so the model never keeps a drawable the
        // loader has released.
        this.model.drawable = null;
    }
}
