package nz.co.dravonia.app.infrastructure.utils

import android.widget.Toast
import androidx.fragment.app.Fragment

/**
 * Shows [message] as a toast of [length] (Toast.LENGTH_SHORT or LENGTH_LONG) over [fragment]'s
 * screen. Nothing is shown when the fragment is not attached or its activity is finishing.
 */
fun showToast(length: Int, fragment: Fragment, message: String) {
    val activity = fragment.activity
    if (activity == null || activity.isFinishing) return
    Toast.makeText(activity, message, length).show()
}
