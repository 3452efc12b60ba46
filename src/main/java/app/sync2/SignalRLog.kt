package app.sync2

import app.connection.AppLifecycleState
import app.data.SignalRConnectionStatus
import app.data.SignalRLogEntity
import app.repository.DataSourceRepository
import app.repository2.NetworkStatusRepository
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import timber.log.Timber

/** Where the SignalR log's lines are written (off the caller's thread, in the order they are logged). */
private val signalRLogWriter = CoroutineScope(SupervisorJob() + Dispatchers.IO.limitedParallelism(1))

/**
 * The SignalR connection log calls SignalRConnectionManager makes on its [SyncManager]: each line is
 * stored as a row of the SignalR log (the log screen lists them), with whether the device had a
 * network and the app was in the foreground then. "user_connected" is logged as the connection
 * starts (a Connected row); any other line is a connection failure's message (a Disconnected row
 * carrying it as its error).
 */
fun SyncManager.log(message: String) {
    Timber.tag("SignalR").d(message)
    val connected = message == "user_connected"
    val foreground = (appLifecycleStatusRepository as? DataSourceRepository)?.config?.value == AppLifecycleState.OnForeground
    val entity = SignalRLogEntity(
        if (connected) SignalRConnectionStatus.Connected else SignalRConnectionStatus.Disconnected,
        "",
        null,
        if (connected) null else message,
        message,
        null,
        (networkStatusRepository as? NetworkStatusRepository)?.isConnected(),
        foreground,
        Date(),
    )
    signalRLogWriter.launch { dao.upsert(entity) }
}

/** Lines are written as they are logged, so there is nothing left to write out here. */
fun SyncManager.flush() = Unit
