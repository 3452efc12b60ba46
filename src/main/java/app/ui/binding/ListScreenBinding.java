/*
 * Holds the shared views of a list screen plus the presenter and observable state that a concrete
 * subclass binds. The views are a list, progress bar, pull-to-refresh, title, footer and two
 * EmptyStateViews. The subclass stores both the presenter and the state and reads them during its
 * binding pass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.base.ConsentFormListPresenter;
import app.ui.base.ObservableBindingState;
import nz.co.dravonia.app.ui.widgets.EmptyStateView;

public abstract class ListScreenBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final EmptyStateView errorView;
    public final EmptyStateView emptyView;
    public final ProgressBar progressBar;
    public final TextView footerText;
    public final TextView title;
    public final SwipeRefreshLayout refreshLayout;
    public ConsentFormListPresenter mPresenter;
    public ObservableBindingState mPresenterState;

    public ListScreenBinding(
            final Object obj,
            final View view,
            final TextView title,
            final RecyclerView recyclerView,
            final EmptyStateView emptyStateView,
            final EmptyStateView emptyStateView1,
            final ProgressBar progressBar,
            final SwipeRefreshLayout swipeRefreshLayout,
            final TextView footerText) {
        // One observable slot, which ConsentListBinding uses for the view state.
        super(obj, view, 1);
        this.title = title;
        this.recyclerView = recyclerView;
        // The first EmptyStateView argument becomes emptyView and the second becomes errorView, so
        // callers must pass them in that order.
        this.emptyView = emptyStateView;
        this.errorView = emptyStateView1;
        this.progressBar = progressBar;
        this.refreshLayout = swipeRefreshLayout;
        this.footerText = footerText;
    }
}
