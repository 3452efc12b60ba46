package connection

/**
 * The SignalR socket data source: the realtime connection the graph hands out as
 * app.connection.SocketConnectionDataSource, whose one implementation is SignalRConnection.
 */
typealias SignalRSocketDataSource = app.conversation.SignalRConnection
