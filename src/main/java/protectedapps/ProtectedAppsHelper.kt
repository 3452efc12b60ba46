package protectedapps

import android.app.NotificationManager
import android.content.Context
import android.os.Process
import android.os.UserManager

/**
 * Helps MainActivity's protected-apps prompt on Huawei devices (HuaweiProtectedAppsCheck and
 * ProtectedAppsDialogListener).
 */
class ProtectedAppsHelper {

    /**
     * Removes the notification [notificationId] that the prompt posted on [notificationManager]
     * (a second after posting it).
     */
    fun dispatch(notificationManager: NotificationManager, notificationId: Int) {
        notificationManager.cancel(notificationId)
    }

    companion object {
        /**
         * The serial number of the current Android user, as the `--user` argument of `am start`
         * takes it; empty when the user manager can't tell it.
         */
        @JvmStatic
        fun getUserId(context: Context): String {
            val userManager = context.getSystemService(Context.USER_SERVICE) as? UserManager ?: return ""
            val serial = userManager.getSerialNumberForUser(Process.myUserHandle())
            return if (serial < 0) "" else serial.toString()
        }
    }
}
