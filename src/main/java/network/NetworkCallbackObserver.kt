/*
 * Tracks network state for WorkManager constraints through a default-network callback instead of
 * broadcasts. startTracking registers the callback and stopTracking unregisters it. Between those
 * calls, a capability change builds a NetworkState from the reported capabilities, and a lost
 * network falls back to reading the active network. readSystemState supplies the state read
 * directly from the connectivity manager.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import androidx.work.Logger
import androidx.work.impl.constraints.NetworkState
import androidx.work.impl.constraints.trackers.ConstraintTracker
import androidx.work.impl.constraints.trackers.activeNetworkState
import androidx.work.impl.utils.taskexecutor.TaskExecutor

class NetworkCallbackObserver(context: Context, v: TaskExecutor) :
        ConstraintTracker<NetworkState>(context, v) {

    val connectivityManager = appContext.getSystemService(
            Context.CONNECTIVITY_SERVICE
    ) as ConnectivityManager

    /**
     * Publishes the network state of the default network whenever its capabilities change, and
     * the state read from the connectivity manager once it is lost.
     */
    val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
            Logger.get()
            // Connected, validated and not-roaming come from the callback's capabilities. Metered
            // comes from the connectivity manager's active network, which can differ from the
            // network passed in.
            state = NetworkState(
                isConnected = capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET),
                isValidated = capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED),
                isMetered = connectivityManager.isActiveNetworkMetered,
                isNotRoaming = capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_ROAMING)
            )
        }

        override fun onLost(network: Network) {
            Logger.get()
            // After a loss, the active network may be a different one or none, so the state is
            // read back rather than set to disconnected.
            state = connectivityManager.activeNetworkState
        }
    }

    override fun readSystemState() = connectivityManager.activeNetworkState

    // Registration failures are logged here with the exception that caused them.
    override fun startTracking() {
        try {
            Logger.get()
            connectivityManager.registerDefaultNetworkCallback(networkCallback)
        } catch (e: IllegalArgumentException) {
            // Both exception types are caught, so a failed registration does not propagate. No
            // callback updates then arrive, and state changes only through other paths.
            Logger.get().error("NetworkCallbackObserver", "Received exception while registering network callback", e)
        } catch (e: SecurityException) {
            Logger.get().error("NetworkCallbackObserver", "Received exception while registering network callback", e)
        }
    }

    override fun stopTracking() {
        try {
            Logger.get()
            // Unregistering a callback that was never registered throws IllegalArgumentException.
            // Both caught failures are swallowed, so stopTracking can run after a failed start.
            connectivityManager.unregisterNetworkCallback(networkCallback)
        } catch (e: IllegalArgumentException) {
            Logger.get()
        } catch (e: SecurityException) {
            Logger.get()
        }
    }
}
