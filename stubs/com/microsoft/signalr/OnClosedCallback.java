// Stand-in for Microsoft's SignalR Java client (com.microsoft.signalr), which is not served:
// called once a connected hub connection closes; the exception is null on a normal close.
package com.microsoft.signalr;

public interface OnClosedCallback {
    void invoke(Exception exception);
}
