package app.connection;

/**
 * Causes recorded on a Disconnected state.
 */
public enum DisconnectReason {
    StartFailed,
    SignalRClosed,
    InvokeMethodFailed,
    UserLoggedOut,
    AppTerminatedOrSessionTimeOut;

    private static final vb.a_2 entries = A5.x_2.n0(values());

}
