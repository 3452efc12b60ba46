/*
 * Tracks network state for WorkManager constraints by listening for connectivity broadcasts. The
 * base tracker gets the state from readSystemState and receives broadcasts matching intentFilter.
 * On each matching broadcast, onBroadcastReceive re-reads the active network state and publishes
 * it by assigning state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package network

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import androidx.work.Logger
import androidx.work.impl.constraints.NetworkState
import androidx.work.impl.constraints.trackers.BroadcastReceiverConstraintTracker
import androidx.work.impl.constraints.trackers.activeNetworkState
import androidx.work.impl.utils.taskexecutor.TaskExecutor

class ConnectivityBroadcastReceiver(context: Context, v: TaskExecutor) :
        BroadcastReceiverConstraintTracker<NetworkState>(context, v) {

    val connectivityManager = appContext.getSystemService(
            Context.CONNECTIVITY_SERVICE
    ) as ConnectivityManager

    override fun readSystemState() = connectivityManager.activeNetworkState

    override val intentFilter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)

    override fun onBroadcastReceive(intent: Intent) {
        // This action check repeats the filter's action, so intents of any other action leave
        // state unchanged.
        if (intent.action == ConnectivityManager.CONNECTIVITY_ACTION) {
            // Only the logger lookup is made here; no message is written.
            Logger.get()
            // The whole state is re-read from the active network rather than taken from the intent
            // extras.
            state = connectivityManager.activeNetworkState
        }
    }
}
