package app.signalr;

import com.microsoft.signalr.HubConnection;

/**
 * Builds the SignalR hub connection the realtime layer uses.
 */
public interface HubConnectionProvider {
    HubConnection buildConnection();
}
