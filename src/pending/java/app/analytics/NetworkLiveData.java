package app.analytics;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Build;

import androidx.lifecycle.LiveData;

import kotlin.UninitializedPropertyAccessException;

import network.NetworkStateCallback;

public final class NetworkLiveData extends LiveData {
    public ConnectivityManager connectivityManager;
    public NetworkStateCallback networkCallback;

    @Override

    public final void onActive() {
        // API 24 and up tracks the system default network. Older versions register a request for
        // cellular or Wi-Fi transports.
        int sdkInt = Build.VERSION.SDK_INT;
        // connectivityManager must be assigned before the first onActive, because it is used
        // without a null check.
        ConnectivityManager cm = this.connectivityManager;
        if (sdkInt >= 24) {
            // Each activation makes a fresh callback, which replaces the one that onInactive will
            // remove.
            networkCallback = new NetworkStateCallback(3, this);
            cm.registerDefaultNetworkCallback(networkCallback);
        } else {
            NetworkRequest request = new NetworkRequest.Builder()
                    .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                    .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                    .build();
            networkCallback = new NetworkStateCallback(3, this);
            cm.registerNetworkCallback(request, this.networkCallback);
        }
    }

    @Override

    public final void onInactive() {
        NetworkStateCallback callback = this.networkCallback;
        // onInactive before any onActive has no callback to remove, so it throws.
        if (callback == null) {
            throw new UninitializedPropertyAccessException("connectivityManagerCallback");
        }
        connectivityManager.unregisterNetworkCallback(callback);
    }
}
