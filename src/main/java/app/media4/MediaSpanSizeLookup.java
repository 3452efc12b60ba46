package app.media4;

import videocall.BaseFragment;

import androidx.recyclerview.widget.GridLayoutManager;

import app.media5.MediaGridFragment;
import app.search.photos.MediaSearchFragment;
import app.ui.conversation.ConversationScreensKt;

/**
 * A Span size lookup is the number of columns a cell takes up in a Grid
 * Conditional span size lookup is used where the span size should vary
 * (depending on the cell position in the adapter or some other event)
 */
public final class MediaSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final int spanType;
    public final BaseFragment fragment;
    public final GridLayoutManager layoutManager;

    /**
     * A position the adapter marks through test spans the full row of F columns, and any other
     * takes one, e.g. with F = 3 a marked cell fills the row.
     */
    @Override
    public final int getSpanSize(int position) {
        GridLayoutManager gridLayoutManager = layoutManager;
        BaseFragment fragment = this.fragment;
        // spanType 0 expects a MediaLibraryFragment and 1 a MediaGridFragment; any other value
        // expects a MediaSearchFragment. A mismatch throws ClassCastException.
        switch (spanType) {
            case 0:
                var data = (MediaLibraryFragment) fragment;
                if (data.adapter == null) {
                    ConversationScreensKt.throwUninitialized("adapter");
                    throw null;
                }
                return data.adapter.test(position) ? gridLayoutManager.getSpanCount() : 1;
            case 1:
                var dataset = (MediaGridFragment) fragment;
                if (dataset.adapter == null) {
                    ConversationScreensKt.throwUninitialized("adapter");
                    throw null;
                }
                return dataset.adapter.test(position) ? gridLayoutManager.getSpanCount() : 1;
            default:
                var searched = (MediaSearchFragment) fragment;
                return searched.getAdapter().test(position) ? gridLayoutManager.getSpanCount() : 1;

        }
    }

    public MediaSpanSizeLookup(BaseFragment baseFragment, GridLayoutManager layoutManager, int i) {
        this.spanType = i;
        this.fragment = baseFragment;
        this.layoutManager = layoutManager;
    }

}
