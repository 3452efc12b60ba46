/*
 * Wraps a connection data source and keeps its state flow as config, reading it once when the
 * repository is built.
 */
package app.repository;

import app.conversation.AppStateHolder;
import app.connection.AppStateSource;
import app.device.error.AppLifecycleStatusRepository;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Exposes the state held by the connection data source.
 */
public final class DataSourceRepository implements AppLifecycleStatusRepository {
    public final AppStateSource dataSource;
    public final StateFlow config;

    public DataSourceRepository(AppStateSource dataSource) {
        this.dataSource = dataSource;
        // The source must also be an AppStateHolder or construction fails with a
        // ClassCastException; config holds the flow object itself, so later state changes show
        // through it.
        this.config = ((AppStateHolder) dataSource).state;
    }
}
