package network

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import data.store.IncludedLayouts
import work.WorkLogger

class ConnectivityBroadcastReceiver(context: Context, v: IncludedLayouts) :
        ConnectionActionListener(context, v) {

    val connectivityManager = appContext.getSystemService(
            Context.CONNECTIVITY_SERVICE
    ) as ConnectivityManager

    override fun getNetworkState() = connectivityManager.getNetworkState()

    override fun createIntentFilter() = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)

    override fun onReceive(intent: Intent) {
        // Intents with any other action are ignored and report no state change.
        if (intent.action == ConnectivityManager.CONNECTIVITY_ACTION) {
            // Only the logger lookup is made here; no message is written.
            WorkLogger.get()
            // The state is read from the connectivity manager, not from the intent's extras.
            onNetworkStateChanged(connectivityManager.getNetworkState())
        }
    }
}
