package network

import android.content.Context
import android.net.ConnectivityManager
import data.store.IncludedLayouts
import netcompat.NetworkRegistrar
import netcompat.NetworkUnregistrar
import work.WorkLogger

class NetworkCallbackObserver(context: Context, v: IncludedLayouts) :
        ContactActionListener(context, v) {

    val connectivityManager = appContext.getSystemService(
            Context.CONNECTIVITY_SERVICE
    ) as ConnectivityManager

    /**
     * The callback is created with mode 0 and this observer as its target.
     */
    val networkCallback = ConnectionRequestsStatusRepository(0, this)

    override fun getNetworkState() = connectivityManager.getNetworkState()

    // Only the logger lookup is made here; no message is written.
    override fun register() {
        try {
            WorkLogger.get()
            // Both registration failures below are caught, so register never throws them to the
            // caller.
            NetworkRegistrar.register(connectivityManager, networkCallback)
        } catch (e: IllegalArgumentException) {
            WorkLogger.get()
        } catch (e: SecurityException) {
            WorkLogger.get()
        }
    }

    override fun unregister() {
        try {
            WorkLogger.get()
            // Unregistering catches the same two exceptions as register, so a failed unregister is
            // swallowed.
            NetworkUnregistrar.unregister(connectivityManager, networkCallback)
        } catch (e: IllegalArgumentException) {
            WorkLogger.get()
        } catch (e: SecurityException) {
            WorkLogger.get()
        }
    }
}
