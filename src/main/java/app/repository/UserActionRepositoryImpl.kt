package app.repository

import app.connection.SocketConnectionDataSource
import repository.UserActionRepository

/**
 * The chat box's user actions (typing started and stopped), which go to the realtime hub as
 * "UpdateUserAction" calls of [hubClient], the graph's realtime connection
 * (app.conversation.SignalRConnection; written from the graph's use and the typing indicator's calls).
 */
class UserActionRepositoryImpl(
    val hubClient: SocketConnectionDataSource,
) : UserActionRepository
