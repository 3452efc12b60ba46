package app.repository2;

import network.ApiService;
import nz.co.dravonia.app.infrastructure.utils.EventSink;

/**
 * Holds the API service and event sink given at construction. Both fields are final.
 */
public final class LocalDataSource implements DataSource {
    public final ApiService service;
    public final EventSink preferences;

    public LocalDataSource(ApiService service, EventSink preferences) {
        this.service = service;
        this.preferences = preferences;
    }
}
