package app.notifications3

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.auth2.MessageInteractor
import app.auth2.NotificationListener
import app.data.MessageWithStatus
import app.database.MessageDaoCallable
import app.repository2.MessageRepositoryImpl
import nz.co.dravonia.app.infrastructure.models.rpc.Message
import nz.co.dravonia.app.infrastructure.utils.toMessage
import sync.MessageSyncManager

/**
 * The stored message of the video call [callId] (its resourceId), or null when none is stored:
 * the message-table read of the generated DAOs (MessageDao_Impl.findVideoCallMessage, kind 23),
 * run on the permanent store, where incoming messages are saved (MessageRepositoryImpl
 * .updateLocalStorage). The graph's NotificationListener is the message interactor
 * (MessageSyncManager), as the other message screens read it.
 */
suspend fun NotificationListener.fetchMessages(callId: String): Message? {
    val repository = (this as MessageInteractor as MessageSyncManager).messageRepository as MessageRepositoryImpl
    val messageDao = (repository.localDataSource as app.conversation.MessageRepositoryImpl).permanentDao
    // The call id is bound as a value, never joined into the SQL text.
    val query = RoomSQLiteQuery.acquire(
        "SELECT * FROM MessageEntity WHERE resourceType = 'VideoCall' AND resourceId = ?",
        1,
    )
    query.bindString(1, callId)
    val message = CoroutinesRoom.execute(
        messageDao.db,
        false,
        CancellationSignal(),
        MessageDaoCallable(messageDao, query, 23),
    ) as MessageWithStatus?
    return message?.toMessage()
}
