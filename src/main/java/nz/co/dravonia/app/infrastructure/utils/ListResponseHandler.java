/*
 * Serves a fixed in-memory list as a single page to the paging library: the whole list comes back
 * from the initial load, and loads before or after do nothing.
 */
package nz.co.dravonia.app.infrastructure.utils;

import androidx.paging.PageKeyedDataSource;
import kotlin.collections.CollectionsKt;

import java.util.List;

public final class ListResponseHandler extends PageKeyedDataSource<Integer, Object> {
    public final List items;

    public ListResponseHandler(List list) {
        super();
        this.items = list;
    }

    @Override
    public final void loadBefore(PageKeyedDataSource.LoadParams<Integer> request, PageKeyedDataSource.LoadCallback<Integer, Object> callback) {
    }

    @Override
    public final void loadAfter(PageKeyedDataSource.LoadParams<Integer> request, PageKeyedDataSource.LoadCallback<Integer, Object> callback) {
    }

    @Override
    public final void loadInitial(PageKeyedDataSource.LoadInitialParams<Integer> response, PageKeyedDataSource.LoadInitialCallback<Integer, Object> writer) {
        List list = CollectionsKt.toList(this.items);
        // Passes the list with previous key 1 and next key 2; loadAfter ignores any key and calls
        // no callback, so no more items arrive.
        writer.onResult(list, 1, 2);
    }
}
