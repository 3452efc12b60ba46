/*
 * Routes a notification tap to the right screen and then closes itself. onCreate reads the
 * notification type and ids from the launching intent. When the core is running and the session
 * period has not been exceeded, every id is forwarded unchanged to MainActivity. Otherwise
 * SplashActivity receives only the ids that the type needs. Either way the chosen intent is logged
 * and started, and the handler finishes.
 */
package nz.co.dravonia.app.ui.notification

import android.content.Intent
import android.os.Bundle
import app.permissions.TimeoutManager
import app.profile.sync.SessionTimeoutManager
import app.videocall.support.GeneratedActivityBase
import logging.AppLogger
import nz.co.dravonia.app.infrastructure.utils.isCoreRunning
import nz.co.dravonia.app.ui.main.MainActivity
import nz.co.dravonia.app.ui.welcome.SplashActivity

class NotificationIntentHandlerActivity : GeneratedActivityBase(3) {
    lateinit var timeoutManager: TimeoutManager
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val typeString =
            intent.getStringExtra("extra.notification.type")
        // Without a type there is nothing to route, so the activity closes without starting
        // anything.
        if (typeString == null) {
            finish()
            return
        }
        val conversationId =
            intent.getStringExtra("extra.conversation.id")
        val callId = intent.getStringExtra("extra.call.id")
        val userId = intent.getStringExtra("extra.contact.id")
        val teamId = intent.getStringExtra("extra.team.id")
        val isCoreRunning = this.isCoreRunning()

        // This local shadows the activity's own intent, so from here on intent means the outgoing
        // one.
        val intent =
            if (isCoreRunning && !(timeoutManager as SessionTimeoutManager).hasExceededSessionPeriod()) {
                Intent(this, MainActivity::class.java).apply {
                    putExtra("extra.notification.type", typeString)
                    putExtra("extra.conversation.id", conversationId)
                    putExtra("extra.contact.id", userId)
                    putExtra("extra.team.id", teamId)
                    putExtra("extra.call.id", callId)
                }
            } else {
                // Collect the items to pass into splash page
                AppLogger.setTag("deepLinkTracking")
                AppLogger.log(
                    "${NotificationIntentHandlerActivity::class.simpleName} $typeString, $conversationId, $callId"
                )
                Intent(this, SplashActivity::class.java).apply {
                    putExtra("extra.notification.type", typeString)
                    // CLEAR_TOP together with NEW_TASK lets the splash start fresh and closes
                    // activities above an existing splash instance in the task.
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

                    // Only these three types carry ids, and any other type reaches the splash with
                    // just the type extra. For example, type.user.profile sends the contact id
                    // under the key extra.user.id rather than extra.contact.id.
                    when (typeString) {
                        "type.open.conversation" -> {
                            putExtra("extra.conversation.id", conversationId)
                        }
                        "type.user.profile" -> {
                            putExtra("extra.user.id", userId)
                        }
                        "type.response.to_inbound.call" -> {
                            putExtra("extra.conversation.id", conversationId)
                            putExtra("extra.call.id", callId)
                        }
                    }
                }
            }
        AppLogger.setTag("HandleMessaging")
        AppLogger.log("Deeplink to ${intent.component?.shortClassName}")
        startActivity(intent)
        // Finishing right after the start keeps this hand-off activity out of the back stack.
        finish()
    }
}
