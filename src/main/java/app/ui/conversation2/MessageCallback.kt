/*
 * Handles a click (kind 0) or a long click (any other kind) on a message and forwards it to the
 * holder's listener with the holder's current layoutPosition.
 */
package app.ui.conversation2

import app.model.state.SystemMessageType
import nz.co.dravonia.app.infrastructure.models.rpc.Message

// Supplies Callbacks for the BaseMessageViewHolder.
class MessageCallback(
    private val holder: BaseMessageViewHolder,
    private val kind: Int
) : (Message) -> Any {

    override fun invoke(message: Message): Any {
        return when (kind) {
            0 -> {
                // Both branches forward only when the message has no error and its type is not
                // PhotoUpload. Otherwise the listener is not called.
                if (!message.hasError() && message.type !=
                    SystemMessageType.PhotoUpload) {
                    holder.listener.onErrorCodeReceived(holder.layoutPosition)
                }
                // Kind 0 returns Unit, while the other kind returns a Boolean, which is why the
                // return type is Any.
                Unit
            }
            else -> {
                // Returns whether the long click was handled
                if (!message.hasError() && message.type != SystemMessageType.PhotoUpload) {
                    holder.listener.onViewActionSelected(holder.getBubbleContainer(), holder.layoutPosition)
                    true
                } else {
                    false
                }
            }
        }
    }
}
