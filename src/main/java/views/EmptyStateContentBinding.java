package views;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import nz.co.dravonia.app.ui.widgets.EmptyStateView;

/**
 * The contacts part (content) of the account-success layout, built by AccountSuccessFragment from
 * the views it looks up under it: the empty state, its button, the loading and main layouts, the
 * message, the progress bar, the list and the footer under it.
 */
public final class EmptyStateContentBinding {
    public final EmptyStateView emptyStateView;
    public final Button emptyStateButton;
    public final LinearLayout emptyStateLoadingLayout;
    public final LinearLayout emptyStateMainView;
    public final TextView emptyStateMessage;
    public final ProgressBar emptyStateProgressBar;
    public final RecyclerView emptyStateRecyclerView;
    public final LinearLayout resultsLayout;

    public EmptyStateContentBinding(EmptyStateView emptyStateView, Button emptyStateButton, LinearLayout emptyStateLoadingLayout,
                                    LinearLayout emptyStateMainView, TextView emptyStateMessage, ProgressBar emptyStateProgressBar,
                                    RecyclerView emptyStateRecyclerView, LinearLayout resultsLayout) {
        this.emptyStateView = emptyStateView;
        this.emptyStateButton = emptyStateButton;
        this.emptyStateLoadingLayout = emptyStateLoadingLayout;
        this.emptyStateMainView = emptyStateMainView;
        this.emptyStateMessage = emptyStateMessage;
        this.emptyStateProgressBar = emptyStateProgressBar;
        this.emptyStateRecyclerView = emptyStateRecyclerView;
        this.resultsLayout = resultsLayout;
    }
}
