package app.call.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/**
 * Сбрасывает состояние в null после заданной паузы.
 */
class DelayedResetEffect(
    private val delayMillis: Int,
    private val state: MutableState<Int?>,
) {
    suspend fun run() {
        // If the calling coroutine is cancelled during the delay, the state keeps its value.
        delay(delayMillis.toLong())
        state.value = null
    }
}
