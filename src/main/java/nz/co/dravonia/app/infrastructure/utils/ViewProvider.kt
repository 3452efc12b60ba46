package nz.co.dravonia.app.infrastructure.utils

import android.view.View
import com.google.firebase.crashlytics.FirebaseCrashlytics

class ViewProvider(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> Unit
        // Kinds 1 to 3 behave the same: each call returns a newly generated view id.
        1, 2, 3 -> newViewId()
        // Null while no FirebaseApp is set up in this process (no Firebase configuration; Robolectric
        // runs no FirebaseInitProvider): the crash reporter then drops its lines instead of throwing.
        else -> try { FirebaseCrashlytics.getInstance() } catch (e: IllegalStateException) { null }
    }

    private fun newViewId(): Int = View.generateViewId()

    companion object {
        val NO_OP = ViewProvider(0)
        val VIEW_ID_1 = ViewProvider(1)
        val VIEW_ID_2 = ViewProvider(2)
        val VIEW_ID_3 = ViewProvider(3)
        val CRASHLYTICS = ViewProvider(4)
    }
}
