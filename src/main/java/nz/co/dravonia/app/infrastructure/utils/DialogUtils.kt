package nz.co.dravonia.app.infrastructure.utils

import android.content.Context
import android.widget.Toast
import androidx.fragment.app.Fragment

/** The settings screen's short messages: an error alert and a toast. */
object DialogUtils {
    /** An alert with [errorMess] and an OK button. */
    fun showDialogError(context: Context, errorMess: String) {
        showAlertDialog(context, message = errorMess)
    }

    /** A short toast of the string [resId] over [fragment]'s screen. */
    fun showToast(fragment: Fragment, resId: Int) {
        val context = fragment.context ?: return
        showToast(Toast.LENGTH_SHORT, fragment, context.getString(resId))
    }
}
