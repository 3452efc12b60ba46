package nz.co.dravonia.app.infrastructure.utils;

import androidx.appcompat.widget.SearchView;

import scope.CoroutineScope;
import scope.SearchPresenter;

public final class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final CoroutineScope presenter;

    public SearchQueryListener(CoroutineScope coroutineScope) {
        this.presenter = coroutineScope;
    }

    /**
     * A null query is passed on as "". Returning true marks the change as handled.
     */
    public final boolean onQueryTextChange(String str) {
        if (str == null) {
            str = "";
        }
        ((SearchPresenter) this.presenter).onQueryChanged(str);
        return true;
    }

    public final boolean onQueryTextSubmit(String str) {
        // Returning false lets SearchView carry out its default submit action.
        return false;
    }
}
