/*
 * Prompts the user on one Huawei model to enable the app under the system's Protected Apps screen.
 * After calling delay, it reads a skip flag from the "ProtectedApps" preferences and checks the
 * device. On a match it posts a notification and hands it to the helper a second later. It then
 * shows a dialog linking to the Huawei protect screen if that screen resolves. One preferences
 * editor either goes to the dialog's checkbox listener or sets the skip flag directly.
 */
package app.ui.main

import android.app.AlertDialog
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Handler
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.app.NotificationCompat
import app.consent6.ProtectedAppsHelper
import app.ui.feed.delay
import kotlinx.coroutines.CoroutineScope
import nz.co.dravonia.app.R
import nz.co.dravonia.app.infrastructure.utils.ProtectedAppsCheckListener
import nz.co.dravonia.app.infrastructure.utils.ProtectedAppsDialogListener
import nz.co.dravonia.app.ui.main.MainActivity

class HuaweiProtectedAppsCheck(private val activity: MainActivity) {
    suspend operator fun invoke(scope: CoroutineScope) {
        delay(1000L)

        val helper = ProtectedAppsHelper()
        val prefs = activity.getSharedPreferences("ProtectedApps", Context.MODE_PRIVATE)
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL

        // Defaults to false, so the prompt stays possible until the flag is stored as true.
        val skipMessage = prefs.getBoolean("skipProtectedAppsMessage", false)
        var isSpecialManufacturer = false

        // Only this Huawei model gets the prompt
        try {
            isSpecialManufacturer = manufacturer != null && manufacturer.equals("HUAWEI", ignoreCase = true) &&
                model != null && model.equals("HUAWEI LYO-L02", ignoreCase = true)
        } catch (e: Exception) {
            isSpecialManufacturer = false
        }

        if (!skipMessage && isSpecialManufacturer) {
            val nm = activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            val builder = NotificationCompat.Builder(activity).apply {
                setContentTitle("Please allow notifications on this device")
                setSmallIcon(R.drawable.ic_baseline_add_alert_24)
                setAutoCancel(true)
                setPriority(NotificationCompat.PRIORITY_MIN)
                setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            }

            // Converting the millisecond clock to Int keeps only its low 32 bits, so the id can be
            // negative; the same id goes to dispatch below.
            val notificationId = System.currentTimeMillis().toInt()
            nm.notify(notificationId, builder.build())

            // Handler() binds to the calling thread's Looper, and dispatch runs there one second
            // after the notification is posted.
            Handler().postDelayed({
                helper.dispatch(nm, notificationId)
            }, 1000)

            val editor = prefs.edit()

            val huaweiIntent = Intent().apply {
                setClassName("com.huawei.systemmanager",
                    "com.huawei.systemmanager.optimize.process.ProtectActivity")
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }

            val pm = activity.packageManager
            // MATCH_DEFAULT_ONLY limits the query to activities accepting the default category; an
            // empty result means the protect screen cannot be opened.
            val availableActivities = pm.queryIntentActivities(huaweiIntent, PackageManager.MATCH_DEFAULT_ONLY)

            if (availableActivities.size > 0) {
                val checkBox = AppCompatCheckBox(activity)
                checkBox.setText("Do not show again")
                // The checkbox listener receives the shared editor; this branch itself writes
                // nothing to preferences.
                checkBox.setOnCheckedChangeListener(ProtectedAppsCheckListener(editor))

                AlertDialog.Builder(activity)
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setTitle("Huawei Protected Apps")
                    .setMessage(String.format(
                        "%s requires to be enabled in 'Protected Apps' to receive notifications in the background.%n",
                        activity.getString(R.string.app_name)))
                    .setView(checkBox)
                    .setPositiveButton("Protected Apps", ProtectedAppsDialogListener(helper, activity))
                    .setNegativeButton(android.R.string.cancel, null)
                    .show()
            } else {
                // With no protect screen to open, the skip flag is stored, so later invocations
                // stop before posting the notification.
                editor.putBoolean("skipProtectedAppsMessage", true).apply()
            }
        }
    }
}
