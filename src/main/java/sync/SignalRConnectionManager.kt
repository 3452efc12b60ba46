/*
 * Keeps a SignalR connection in step with the login state and the app's foreground state. One
 * coroutine collects the lifecycle config mapped to a foreground flag. When the user is logged in
 * and the app is in the foreground, it connects with the access token and starts a timer that
 * connects again every minute; otherwise it stops the timer and disconnects. A second coroutine
 * registers a disconnect callback that reconnects and reports a failed reconnect with token expiry
 * and foreground flags. Connection failures are logged or reported and never rethrown.
 */
package sync

import android.content.Context
import app.auth2.ConnectionStatusInteractor
import app.connection.AppLifecycleState
import reporting.CrashReporter
import app.device.error.AppLifecycleStatusRepository
import app.device.error.SignalRRepository
import timber.log.Timber
import app.repository.DataSourceRepository
import app.repository2.LoggedIn
import app.repository2.LoginStatusRepository
import app.sync2.SyncManager
import app.sync2.flush
import app.sync2.log
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import nz.co.dravonia.app.clean.domain.exception.SignalRConnectException
import nz.co.dravonia.app.infrastructure.utils.JwtTokenParser
import java.util.Timer
import kotlin.concurrent.schedule

public class SignalRConnectionManager(
    private val context: Context,
    val signalRRepository: SignalRRepository,
    val loginStatusRepo: LoginStatusRepository,
    val appLifecycleStatusRepository: AppLifecycleStatusRepository,
    private val jwtTokenHelper: JwtTokenParser,
    private val signalRLogManager: SyncManager,
    private val crashReport: CrashReporter,
    private val coroutineScope: CoroutineScope,
    private val ioContext: CoroutineDispatcher,
) : ConnectionStatusInteractor {
    /**
     * Replaced on each foreground connect and set to null when leaving. Its tasks run on the
     * Timer's own thread and only launch coroutines in coroutineScope.
     */
    var reconnectTimer: Timer? = null

    init {
        // collectLatest cancels a still-running block for the previous lifecycle value when a new
        // one arrives.
        coroutineScope.launch {
            (appLifecycleStatusRepository as DataSourceRepository).config
                .map { currentState -> currentState == AppLifecycleState.OnForeground }
                .collectLatest { isAppInForeground ->
                    val loginState = loginStatusRepo.getSessionState()
                    Timber.d(
                        "SignalR Connection Manager onForegroundChange: ${loginState is LoggedIn}, isAppInForeground: $isAppInForeground",
                    )
                    when {
                        loginState is LoggedIn && isAppInForeground -> {
                            val token = loginState.token.accessToken
                            // The expiry is only logged and does not decide whether to connect.
                            val tokenValues = jwtTokenHelper.getExpiresAt(token)
                            Timber.d("connectionToken = $tokenValues")
                            signalRLogManager.log("user_connected")
                            signalRLogManager.flush()
                            // A failed first connect is only logged, and the timer below is
                            // started anyway.
                            kotlin.runCatching {
                                withContext(ioContext) {
                                    signalRRepository.connectWithToken(token)
                                }
                            }.onFailure {
                                it.message?.let {
                                    signalRLogManager.log(it)
                                }
                            }
                            kotlin.runCatching {
                                // The earlier timer is cancelled before it is replaced, so only
                                // one repeating task is kept per manager.
                                reconnectTimer?.cancel()
                                reconnectTimer?.purge()
                                reconnectTimer =
                                    Timer().apply {
                                        // With a delay of 0 and a period of 60,000 ms, the first
                                        // repeat fires right after the initial connect and then
                                        // once a minute, always with the token captured when the
                                        // timer started.
                                        schedule(0, (60 * 1000).toLong()) {
                                            // Each tick launches a new coroutine, so a slow
                                            // connect can still be running when the next tick
                                            // fires.
                                            coroutineScope.launch {
                                                Timber.d("SignalR Connection Manager reconnection")
                                                val userValues = jwtTokenHelper.getExpiresAt(token)
                                                Timber.d("reconnectionToken = $userValues")
                                                kotlin.runCatching {
                                                    withContext(ioContext) {
                                                        signalRRepository.connectWithToken(token)
                                                    }
                                                }.onFailure {
                                                    it.message?.let {
                                                        Timber.d("SignalR Connection Manager reconnectTimer while")
                                                        signalRLogManager.log(it)
                                                    }
                                                }
                                            }
                                        }
                                    }
                            }
                        }

                        else -> {
                            // cancel stops further ticks, purge removes cancelled tasks from the
                            // timer's queue, and null records that no timer is running.
                            reconnectTimer?.cancel()
                            reconnectTimer?.purge()
                            reconnectTimer = null

                            runCatching {
                                withContext(ioContext) {
                                    signalRRepository.disconnect()
                                }
                            }.onFailure {
                                // A failed disconnect only prints its stack trace.
                                it.printStackTrace()
                            }
                        }
                    }
                }
        }

        coroutineScope.launch {
            // Registration happens once, at construction, and a failure to register goes to the
            // crash reporter.
            runCatching {
                withContext(ioContext) {
                    signalRRepository.onDisconnectedFromServer {
                        handleDisconnect()
                    }
                }
            }.onFailure {
                crashReport.recordException2(it)
            }
        }
    }

    suspend fun handleDisconnect() {
        // Returns without reconnecting unless the session is logged in.
        val loginState = loginStatusRepo.getSessionState() as? LoggedIn ?: return
        val token = loginState.token.accessToken
        val tokenExpiryTimestamp = jwtTokenHelper.getExpiresAt(token)
        val currentTimestampInSec = System.currentTimeMillis() / 1000
        Timber.d(
            "disconnected, tokenExpiryTimestamp = $tokenExpiryTimestamp, currentTimestampInSec = $currentTimestampInSec",
        )
        // Null when no expiry is returned; for example, an expiry of 1000 with a current time of
        // 1001 gives true.
        val isTokenExpired = tokenExpiryTimestamp?.toLong()?.let { it < currentTimestampInSec }
        runCatching {
            // Reconnects the way the rest of this class connects (the repository with the
            // session's current token); a failure is routed into the report below.
            withContext(ioContext) {
                signalRRepository.connectWithToken(token)
            }
        }.onFailure {
            // Only a failed reconnect reads the lifecycle state for the report
            val appLifecycleState = (appLifecycleStatusRepository as DataSourceRepository).config.first()
            val isAppInForeground = AppLifecycleState.OnForeground == appLifecycleState
            // The message joins both flags with the failure's message, so the report shows whether
            // expiry or background state went with the failed reconnect.
            crashReport.recordException2(
                SignalRConnectException(
                    "isExpired=$isTokenExpired,isForeground=$isAppInForeground," +
                        it.message,
                ),
            )
        }
    }
}
