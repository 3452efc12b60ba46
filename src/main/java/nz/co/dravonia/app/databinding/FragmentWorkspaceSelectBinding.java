package nz.co.dravonia.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout fragment_workspace_select: the searchable workspace (or department) list
 * (divider, progress, list, search bar container, search view). WorkspaceSelectFragment looks the
 * views up and builds it.
 */
public final class FragmentWorkspaceSelectBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final View divider;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final ConstraintLayout searchContainer;
    public final SearchView searchView;

    public FragmentWorkspaceSelectBinding(LinearLayout rootView, View divider, ProgressBar progressBar,
            RecyclerView recyclerView, ConstraintLayout searchContainer, SearchView searchView) {
        this.rootView = rootView;
        this.divider = divider;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.searchContainer = searchContainer;
        this.searchView = searchView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
