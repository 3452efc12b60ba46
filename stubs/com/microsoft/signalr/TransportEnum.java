// Stand-in for Microsoft's SignalR Java client (com.microsoft.signalr), which is not served:
// the transports a hub connection may use. This stand-in connects over WebSockets only.
package com.microsoft.signalr;

public enum TransportEnum {
    ALL,
    WEBSOCKETS,
    LONG_POLLING
}
