package app.storage;

/**
 * Tells the screens whether the device is online before they send a request.
 */
public interface NetworkStatusInteractor {
    boolean isConnected();
}
