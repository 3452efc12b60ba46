/*
 * Tracks internet availability as a StateFlow that starts from the active network at construction
 * and is then driven by a ConnectivityManager callback. The callback keeps the set of networks it
 * has seen become available. Losing one network therefore sets the state to Unavailable only once
 * no networks remain in that set.
 */
package app.repository2

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import kotlinx.coroutines.flow.MutableStateFlow

class NetworkStatusMonitor(private val context: Context) : NetworkStatusRepository, TeamCallback {
    /**
     * The first value comes from isConnected, which counts only Wi-Fi or cellular transports. The
     * callback, by contrast, accepts any network with internet capability.
     */
    val networkStatus = MutableStateFlow(
        if (isConnected()) AvailabilityState.Available else AvailabilityState.Unavailable
    )

    init {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkRequest: NetworkRequest = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()

        connectivityManager.registerNetworkCallback(networkRequest, object : ConnectivityManager.NetworkCallback() {
            private val availableNetworks = mutableSetOf<Network>()

            override fun onAvailable(network: Network) {
                availableNetworks.add(network)
                networkStatus.value = AvailabilityState.Available
            }

            override fun onLost(network: Network) {
                availableNetworks.remove(network)
                if (availableNetworks.isEmpty()) {
                    networkStatus.value = AvailabilityState.Unavailable
                }
            }
        })
    }

    override fun isConnected(): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Having no active network, or no capabilities for it, counts as not connected.
        val activeNetwork: Network = connectivityManager.activeNetwork ?: return false
        val capabilities: NetworkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork) ?: return false
        // Other transports, such as ethernet or VPN, return false here.
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
               capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
    }
}
