/*
 * Defers reading forwarded message data until invoked, then extracts it from the picker activity's
 * current intent on each call.
 */
package app.ui.conversationpicker

import nz.co.dravonia.app.infrastructure.models.rpc.ForwardedMessageData
import nz.co.dravonia.app.ui.messages.conversation.picker.ConversationPickerActivity

class ForwardedMessageFromIntent(private val activity: ConversationPickerActivity) :
    () -> ForwardedMessageData? {
    override fun invoke() = ForwardedMessageData.getFromIntent(activity.intent)
}
