package app.repository;

import app.conversation.AppStateHolder;
import app.connection.ConnectionDataSource;
import app.device.error.AppLifecycleStatusRepository;
import app.flow2.StateStream;

/**
 * Exposes the state held by the connection data source.
 */
public final class DataSourceRepository implements AppLifecycleStatusRepository {
    public final ConnectionDataSource dataSource;
    public final StateStream config;

    public DataSourceRepository(ConnectionDataSource dataSource) {
        this.dataSource = dataSource;
        // dataSource must be an AppStateHolder. Its state is read once here, so a later
        // replacement of that field is not seen.
        this.config = ((AppStateHolder) dataSource).state;
    }
}
