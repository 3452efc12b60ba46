package app.repository

import app.connection.SocketConnectionDataSource
import repository.UserActionRepository

/**
 * The chat box's user actions (typing started and stopped), which go to the realtime hub as
 * "UpdateUserAction" calls of [hubClient], the graph's realtime connection
 * (app.conversation.SignalRConnection).
 */
class UserActionRepositoryImpl(
    val hubClient: SocketConnectionDataSource,
) : UserActionRepository
