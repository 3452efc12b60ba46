/*
 * Handles a batch of pending messages by branching on the layout manager's Q0 result. Above 2, it
 * grows the new-message count. Otherwise it waits, scrolls to the latest message and sends the
 * batch.
 */
package app.conversation3

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun PendingMessagesUpdater(fragment: ConversationFragment, dataStore: List<*>) {
    if (fragment.layoutManager.Q0() > 2) {
        // Example: a count of 3 and a 4-item list give 7.
        fragment.newMessageCount = fragment.newMessageCount + dataStore.size
        // The count is copied before launching, so the coroutine shows this batch's total even if
        // a later batch changes the field.
        val newMessageCount = fragment.newMessageCount
        fragment.lifecycleScope.launch {
            NewMessageCountCoroutine(fragment, newMessageCount)
        }
    } else {
        delay(500L)
        fragment.scrollToLatestMessage()
        val mediaViewModel = fragment.mediaViewModel
        val sortedList = A5.x_2.B0(pb.t_2.e2(dataStore))
        mediaViewModel.sendMessages(fragment.getConversationId(), sortedList)
    }
}
