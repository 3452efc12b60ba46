package app.search.photos;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import nz.co.dravonia.app.ui.widgets.DrawShadowFrameLayout;
import nz.co.dravonia.app.ui.widgets.EmptyStateView;

/**
 * Views of the photo search screen (layout directory_item), found by MediaSearchFragment.onCreateView:
 * the empty state, the results grid and the loading indicator inside the shadow frame root.
 */
public final class MediaSearchBinding {
    public final DrawShadowFrameLayout rootView;
    public final EmptyStateView empty;
    public final RecyclerView recycler;
    public final ProgressBar loading;
    public final DrawShadowFrameLayout shadowFrame;

    public MediaSearchBinding(DrawShadowFrameLayout rootView, EmptyStateView empty, RecyclerView recycler,
            ProgressBar loading, DrawShadowFrameLayout shadowFrame) {
        this.rootView = rootView;
        this.empty = empty;
        this.recycler = recycler;
        this.loading = loading;
        this.shadowFrame = shadowFrame;
    }

    public DrawShadowFrameLayout getRoot() {
        return rootView;
    }
}
