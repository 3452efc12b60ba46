// Stand-in for Microsoft's SignalR Java client (com.microsoft.signalr), which is not served:
// the states a hub connection goes through.
package com.microsoft.signalr;

public enum HubConnectionState {
    CONNECTED,
    CONNECTING,
    DISCONNECTED
}
