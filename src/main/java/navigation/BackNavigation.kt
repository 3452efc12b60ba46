package navigation

import android.app.Activity

/**
 * The back press that leaves a top-level screen. A screen that navigateDeepLink opened from a
 * notification ("extra.open.back.directly") goes straight back to where the user was: its whole
 * task is finished with it. Otherwise the screen's own back handling, [onBack], runs.
 */
fun handleBackPressed(activity: Activity, onBack: () -> Unit) {
    if (activity.intent?.getBooleanExtra("extra.open.back.directly", false) == true) {
        activity.finishAffinity()
    } else {
        onBack()
    }
}
