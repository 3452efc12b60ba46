/*
 * Holds an API service and an EventSink, both fixed at construction; the class adds no behaviour
 * of its own over them.
 */
package app.repository2;

import app.network.CeloApiService;
import nz.co.dravonia.app.infrastructure.utils.EventSink;

public final class LocalDataSource implements DataSource {
    public final CeloApiService service;
    public final EventSink preferences;

    public LocalDataSource(CeloApiService service, EventSink preferences) {
        this.service = service;
        this.preferences = preferences;
    }
}
