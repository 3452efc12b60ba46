/*
 * Feeds every change of a SearchView's query into a coroutine channel as a String, turning null
 * into the empty string.
 */
package nz.co.dravonia.app.infrastructure.utils;

import androidx.appcompat.widget.SearchView;

import kotlinx.coroutines.channels.ProducerScope;

public final class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final ProducerScope presenter;

    public SearchQueryListener(ProducerScope coroutineScope) {
        this.presenter = coroutineScope;
    }

    public final boolean onQueryTextChange(String str) {
        if (str == null) {
            str = "";
        }
        // The result of offer is ignored, so a value the channel cannot take right away is
        // dropped.
        this.presenter.offer(str);
        return true;
    }

    public final boolean onQueryTextSubmit(String str) {
        return false;
    }
}
