package application

import android.content.Context
import nz.co.dravonia.app.CoreApplication

/**
 * Finds the running CoreApplication from any context.
 */
object VideoCallIntentKey {
    /** The application behind [context], or null when it is not a CoreApplication. */
    @JvmStatic
    fun getCoreApplication(context: Context): CoreApplication? = context.applicationContext as? CoreApplication
}
