/*
 * Chooses the fragment's Compose screen by requestCode: 0 shows the connection status with a join
 * handler, and any other code shows the message input bound to the fragment's presenter.
 */
package app.conversation3

import androidx.compose.runtime.Composable
import app.call.ui.ConnectionStatusScreen
import app.util4.MessageInputScreen

/**
 * Compose content of [BaseConversationFragment]; [requestCode] selects the screen.
 */
class ConversationComposeContent(val owner: BaseConversationFragment, val requestCode: Int) {

    @Composable
    fun Content() {
        when (requestCode) {
            0 -> {
                ConnectionStatusScreen(
                    conversationId = owner.conversationId,
                    onJoinClick = ConversationCallbacks(owner, 0)
                )
            }
            else -> {
                MessageInputScreen(
                    presenter = owner.presenter,
                )
            }
        }
    }
}
