package nz.co.dravonia.app.databinding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout/fragment_activity_feed (ActivityFeedFragment finds the views and builds it):
 * the root constraint layout and the Compose host activity_feed_compose_view.
 */
public final class FragmentActivityFeedBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ComposeView activityFeedComposeView;

    public FragmentActivityFeedBinding(ConstraintLayout root, ComposeView activityFeedComposeView) {
        this.root = root;
        this.activityFeedComposeView = activityFeedComposeView;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
