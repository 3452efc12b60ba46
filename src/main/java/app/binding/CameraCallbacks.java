package app.binding;

import android.view.View;
import android.widget.LinearLayout;

/**
 * View binding of the title row (a vertical LinearLayout with a title and a subtitle TextView).
 * The layout kind tells which layout the views were found in; the adapter that inflates the row
 * passes the views it found by id.
 */
public final class CameraCallbacks {
    public final int layoutKind;
    public final LinearLayout rootView;
    public final View subtitleView;
    public final View titleView;

    public CameraCallbacks(int layoutKind, LinearLayout rootView, View subtitleView, View titleView) {
        this.layoutKind = layoutKind;
        this.rootView = rootView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }
}
