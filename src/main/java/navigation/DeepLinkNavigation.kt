package navigation

import android.content.Context
import android.content.Intent
import android.net.Uri
import nz.co.dravonia.app.ui.main.MainActivity
import pin.ui.FingerPrintState

/**
 * Opens the main screen once sign-in or unlock is done, handing on what the launch intent carried
 * (a conversation or call to open, the user of a notification, the deep-link data) and the
 * fingerprint set-up result, under the extra keys MainActivity reads.
 */
fun Navigator.navigateDeepLink(
    context: Context,
    conversationId: String? = null,
    callId: String? = null,
    shouldOpenBackDirectlyForNavigation: Boolean = false,
    userId: String? = null,
    data: Uri? = null,
    fingerPrintState: FingerPrintState? = null
) {
    val intent = Intent(context, MainActivity::class.java)
        .putExtra("extra.conversation.id", conversationId)
        .putExtra("extra.call.id", callId)
        .putExtra("extra.contact.id", userId)
        .putExtra("extra.open.back.directly", shouldOpenBackDirectlyForNavigation)
        .putExtra("extra.finger.print.status", fingerPrintState)
    intent.data = data
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
    context.startActivity(intent)
}
