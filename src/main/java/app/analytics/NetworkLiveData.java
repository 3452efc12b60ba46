/*
 * Publishes connected and disconnected states as LiveData by registering a connectivity callback
 * while there are active observers and unregistering it when they leave. The connectivityManager
 * field must be set before the first observer arrives, since onActive uses it directly. onInactive
 * relies on the callback that onActive stored.
 */
package app.analytics;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Build;

import androidx.lifecycle.LiveData;

import kotlin.UninitializedPropertyAccessException;

public final class NetworkLiveData extends LiveData {
    public ConnectivityManager connectivityManager;
    public ConnectivityManager.NetworkCallback networkCallback;

    @Override

    public final void onActive() {
        int sdkInt = Build.VERSION.SDK_INT;
        ConnectivityManager cm = this.connectivityManager;
        // From API 24 the default network is followed. Earlier versions listen for any network
        // with cellular or Wi-Fi transport.
        if (sdkInt >= 24) {
            networkCallback = newNetworkCallback();
            cm.registerDefaultNetworkCallback(networkCallback);
        } else {
            NetworkRequest request = new NetworkRequest.Builder()
                    .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                    .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                    .build();
            networkCallback = newNetworkCallback();
            cm.registerNetworkCallback(request, this.networkCallback);
        }
    }

    @Override

    public final void onInactive() {
        ConnectivityManager.NetworkCallback callback = this.networkCallback;
        // Null here means onActive never ran, so there is no callback to unregister.
        if (callback == null) {
            throw new UninitializedPropertyAccessException("connectivityManagerCallback");
        }
        connectivityManager.unregisterNetworkCallback(callback);
    }

    /**
     * Posts CONNECTED when a network becomes available and DISCONNECTED when it is lost.
     */
    private ConnectivityManager.NetworkCallback newNetworkCallback() {
        return new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                // postValue is used because connectivity callbacks arrive off the main thread.
                postValue(ConnectionState2.CONNECTED);
            }

            @Override
            public void onLost(Network network) {
                postValue(ConnectionState2.DISCONNECTED);
            }
        };
    }
}
