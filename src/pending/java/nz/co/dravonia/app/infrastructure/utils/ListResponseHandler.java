package nz.co.dravonia.app.infrastructure.utils;

import loading.TokenDao;
import request.Request;
import support.Callback;
import support.Writer;
import response.Response;
import collections.CollectionsKt;

import java.util.List;

/**
 * Serves a fixed in-memory list. Only the initial load produces data.
 */
public final class ListResponseHandler extends TokenDao {
    public final List items;

    public ListResponseHandler(List list) {
        super();
        this.items = list;
    }

    @Override
    public final void loadBefore(Request request, Callback callback) {
    }

    @Override
    public final void loadAfter(Request request, Callback callback) {
    }

    /**
     * The whole list goes out as the initial page, and loadBefore and loadAfter never call back,
     * so no further pages follow.
     */
    @Override
    public final void loadInitial(Response response, Writer writer) {
        List list = CollectionsKt.toList(this.items);
        writer.write(1, 2, list);
    }
}
