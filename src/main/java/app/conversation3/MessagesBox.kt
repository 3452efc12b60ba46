package app.conversation3

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import nz.co.dravonia.app.infrastructure.models.rpc.Message

/** The gesture on a message row that asked for its options popup. */
enum class MotionEventType {
    LongPress,
}

/** What the chat's message list reports back to its screen. */
interface MessageListener {
    /** The row at [position] asks for its options popup (copy, forward, reply, delete). */
    fun onMessagePopupRequested(position: Int, eventType: MotionEventType)
}

/**
 * The chat's message list: one row per message, newest at the bottom, each row showing the message
 * text (the file name for a file without text). A long press on a row asks [messageListener] for
 * the row's options popup, with the row's position in [messages].
 */
@Composable
fun MessagesBox(
    messages: List<Message> = emptyList(),
    messageListener: MessageListener,
) {
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        itemsIndexed(messages, key = { _, message -> message.marker }) { index, message ->
            Text(
                text = message.messageText ?: message.metadata?.fileName ?: "",
                modifier = Modifier
                    .fillMaxWidth()
                    .pointerInput(index) {
                        detectTapGestures(onLongPress = {
                            messageListener.onMessagePopupRequested(index, MotionEventType.LongPress)
                        })
                    },
            )
        }
    }
}
