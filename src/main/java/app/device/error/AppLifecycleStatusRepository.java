package app.device.error;

/**
 * Repository exposing the app's lifecycle status; DataSourceRepository holds the state flow it
 * reads from the app state source. It declares nothing, so readers take the flow from it.
 */
public interface AppLifecycleStatusRepository {
}
