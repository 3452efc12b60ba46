/*
 * Stores the views of a screen built from an app bar with a toolbar and title, two buttons, an
 * image, a swipe-to-refresh list, a second list, a progress bar and an empty-state view, each as a
 * final field set once in the constructor. RefreshListBinding finds these views in an inflated
 * tree and passes them up; this class does no lookup and no binding work of its own.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import nz.co.dravonia.app.ui.widgets.EmptyStateView;

public abstract class AppBarListBinding extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_VALUE;

    @NonNull
    public final MaterialButton primaryButton;

    @NonNull
    public final MaterialButton secondaryButton;

    @NonNull
    public final EmptyStateView emptyState;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final RecyclerView itemsRecyclerView;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final AppBarLayout appBarLayout;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Parameter order differs from field order, with appBarLayout first; RefreshListBinding passes
     * its mapped views by position, so reordering these parameters means reordering its casts too.
     */
    public AppBarListBinding(Object _bindingComponent, View _root, AppBarLayout appBarLayout,
      MaterialButton primaryButton, MaterialButton secondaryButton, EmptyStateView emptyState, ImageView imageView,
      ProgressBar progressBar, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh,
      RecyclerView itemsRecyclerView, MaterialToolbar toolbar, CoordinatorLayout coordinator,
      TextView titleView) {
        // Zero local fields: the superclass tracks no observable objects for this layout.
        super(_bindingComponent, _root, 0);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.emptyState = emptyState;
        this.imageView = imageView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.itemsRecyclerView = itemsRecyclerView;
        this.toolbar = toolbar;
        this.coordinator = coordinator;
        this.titleView = titleView;
        this.appBarLayout = appBarLayout;
    }
}
