package app.conversation3

import kotlinx.coroutines.delay

internal suspend fun ConversationFragment.delayedRefresh() {
    // Wait 1000 ms before running the fragment's action.
    delay(1000L)

    // If the coroutine is cancelled during the delay, the sound never plays.
    playAlertSound()
}
