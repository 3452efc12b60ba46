package app.connection;

/**
 * State of the realtime (SignalR) connection: {@link Idle}, {@link Connected} or
 * {@link Disconnected}.
 */
public abstract class ConnectionState {
}
