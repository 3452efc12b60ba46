package nz.co.dravonia.app.databinding;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import nz.co.dravonia.app.ui.widgets.EmptyStateView;

/**
 * View binding of layout media_grid (the media picker grid): the done button, the empty state, the
 * list frame, the loading animation, the no-connection state, the grid and its pull-to-refresh.
 * MediaGridFragment looks the views up itself (onViewCreated) and hands them in.
 */
public final class MediaGridBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final Button button;
    public final EmptyStateView emptyTextView;
    public final FrameLayout frameLayout;
    public final LottieAnimationView lottieProgressBar;
    public final EmptyStateView noInternetConnectionView;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;

    public MediaGridBinding(LinearLayout rootView, Button button, EmptyStateView emptyTextView, FrameLayout frameLayout,
            LottieAnimationView lottieProgressBar, EmptyStateView noInternetConnectionView, RecyclerView recyclerView,
            SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.button = button;
        this.emptyTextView = emptyTextView;
        this.frameLayout = frameLayout;
        this.lottieProgressBar = lottieProgressBar;
        this.noInternetConnectionView = noInternetConnectionView;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
