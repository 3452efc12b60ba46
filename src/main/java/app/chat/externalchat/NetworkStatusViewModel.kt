package app.chat.externalchat

import androidx.lifecycle.ViewModel
import app.auth.session.ConnectionChecker
import app.storage.ConnectedState
import app.storage.DisconnectedState
import app.storage.NetworkConnectionStatus
import app.storage.NetworkStatusInteractor
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * State holder of the connection banner (ConnectionStatusScreen). The screen's lifecycle observer
 * starts and stops the subscription to the interactor's status stream ([observeJob]); each status
 * becomes the banner's [networkStatusLiveData] value through [StartObserveCoroutine].
 */
class NetworkStatusViewModel(
    val networkStatusInteractor: NetworkStatusInteractor,
) : ViewModel() {

    /** The running subscription to the status stream, or null while the screen is paused. */
    var observeJob: Job? = null

    private val connectionStatus = MutableStateFlow<NetworkConnectionStatus?>(null)

    /** The status the banner shows; null until the first status arrives (nothing is shown). */
    val networkStatusLiveData: StateFlow<NetworkConnectionStatus?> = connectionStatus.asStateFlow()

    /**
     * Takes one status of the stream: connected, the device's network down, or the network up while
     * the connection is not ready yet (shown as the realtime socket being down).
     */
    fun onStatus(status: ConnectionChecker.Status) {
        connectionStatus.value = when (status) {
            ConnectionChecker.Status.CONNECTED -> ConnectedState
            ConnectionChecker.Status.DISCONNECTED -> DisconnectedState.NETWORK
            ConnectionChecker.Status.NOT_READY -> DisconnectedState.SOCKET
        }
    }
}
