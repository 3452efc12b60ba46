package app.holders;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import nz.co.dravonia.app.ui.widgets.EmptyStateView;

/**
 * View binding of fragment_consent_list (one consent list tab): the list, its empty-state view,
 * the offline ("idle") message and the progress bar. The views are found by the fragment.
 */
public final class FlowHolder implements ViewBinding {
    public final LinearLayout root;
    public final RecyclerView recyclerView;
    public final EmptyStateView emptyStateView;
    public final TextView idleTextView;
    public final ProgressBar progressBar;
    /** Layout kind the binding was built for (22 = fragment_consent_list). */
    public final int kind;

    public FlowHolder(LinearLayout root, RecyclerView recyclerView, EmptyStateView emptyStateView,
                      TextView idleTextView, ProgressBar progressBar, int kind) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.emptyStateView = emptyStateView;
        this.idleTextView = idleTextView;
        this.progressBar = progressBar;
        this.kind = kind;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
