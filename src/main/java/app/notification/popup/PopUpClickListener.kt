/*
 * Handles a tap on a pop-up notification: it starts a PopUpCoroutine for the stored activity,
 * conversation and position in the activity's lifecycle scope, then closes all activities at once
 * without waiting for that work.
 */
package app.notification.popup

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import nz.co.dravonia.app.infrastructure.models.Conversation
import nz.co.dravonia.app.ui.notification.PopUpNotificationActivity

class PopUpClickListener : View.OnClickListener {

    val activity: PopUpNotificationActivity

    val conversation: Conversation

    val position: Int

    constructor(
        activity: PopUpNotificationActivity,
        conversation: Conversation,
        position: Int
    ) : super() {
        this.activity = activity
        this.conversation = conversation
        this.position = position
    }

    override fun onClick(v: View) {
        activity.lifecycleScope.launch {
            // NonCancellable lets the started call finish even if closing the activities cancels
            // the lifecycle scope.
            withContext(NonCancellable) {
                PopUpCoroutine(activity, conversation, position)()
            }
        }
        activity.closeAllActivities()
    }
}
