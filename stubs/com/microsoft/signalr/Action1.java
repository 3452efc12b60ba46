// Stand-in for Microsoft's SignalR Java client (com.microsoft.signalr), which is not served:
// handler for a hub method the server calls with one argument.
package com.microsoft.signalr;

public interface Action1<T1> {
    void invoke(T1 param1);
}
