package app.connection

/**
 * The realtime (SignalR) connection as the repositories receive it from the graph. Its one
 * implementation is app.conversation.SignalRConnection; callers cast to it to reach its flows and
 * hub methods.
 */
interface SocketConnectionDataSource
