package app.storage;

import app.auth.session.ConnectionChecker;
import kotlinx.coroutines.flow.Flow;

/**
 * Tells the screens whether the device is online before they send a request, and streams the status for
 * the screens that show a connection banner.
 */
public interface NetworkStatusInteractor {
    boolean isConnected();

    Flow<ConnectionChecker.Status> getState();
}
