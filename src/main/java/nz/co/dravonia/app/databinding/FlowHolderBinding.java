package nz.co.dravonia.app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout/flow_holder, the connection-requests list (ColleagueListFragment finds the
 * views and builds it): a pull-to-refresh root holding the progress bar (0x7f0a0079), the list
 * (0x7f0a01a4) and the empty-list text (0x7f0a0281). The root is also the swipe-refresh view.
 */
public final class FlowHolderBinding implements ViewBinding {
    public final SwipeRefreshLayout root;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final TextView emptyLayout;
    public final SwipeRefreshLayout swipeRefreshLayout;

    public FlowHolderBinding(SwipeRefreshLayout root, ProgressBar progressBar, RecyclerView recyclerView,
            TextView emptyLayout, SwipeRefreshLayout swipeRefreshLayout) {
        this.root = root;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.emptyLayout = emptyLayout;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
