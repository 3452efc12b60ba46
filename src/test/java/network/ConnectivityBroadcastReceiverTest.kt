/*
 * Registers a listener on ConnectivityBroadcastReceiver, whose task executor runs work inline. The
 * test then sets Robolectric's active network to disconnected Wi-Fi and sends first an unrelated
 * broadcast and then CONNECTIVITY_ACTION. Draining the main looper delivers both broadcasts, and
 * the recorded isConnected values show what reached the listener.
 */
package network

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.impl.constraints.ConstraintListener
import androidx.work.impl.constraints.NetworkState
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import java.util.concurrent.Executor

/** Connectivity: a connectivity broadcast publishes the network state the system now reports. */
@RunWith(RobolectricTestRunner::class)
class ConnectivityBroadcastReceiverTest {
    @Suppress("DEPRECATION")
    @Test
    fun lostConnectionIsPublishedToListeners() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val seen = mutableListOf<Boolean>()
        // Executor { it.run() } runs each task on the calling thread, so callbacks have happened
        // before the assertion.
        val tracker = ConnectivityBroadcastReceiver(context, WorkManagerTaskExecutor(Executor { it.run() }))
        tracker.addListener(object : ConstraintListener<NetworkState> {
            override fun onConstraintChanged(newValue: NetworkState) { seen += newValue.isConnected }
        })

        shadowOf(context.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0,
                true, NetworkInfo.State.DISCONNECTED))
        // This action must not trigger a callback; the two-entry list at the end shows it did not.
        context.sendBroadcast(Intent("some.other.ACTION"))
        context.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        // Broadcasts are delivered on the main looper, so nothing is received until it is idled.
        shadowOf(Looper.getMainLooper()).idle()

        // true is the state published when the listener was added, before the network changed;
        // false comes from the connectivity broadcast.
        assertEquals(listOf(true, false), seen)
    }
}
