package app.ui2

import android.os.SystemClock
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

/**
 * [text] as a clickable text button, enabled when [isEnabled]. A click calls [onClick] unless the
 * previous accepted click was less than [durationMillis] ago, so quick repeated taps count once.
 */
@Composable
fun clickableText(
    text: String,
    isEnabled: Boolean,
    durationMillis: Long,
    onClick: () -> Unit,
) {
    var lastClickAt by remember { mutableLongStateOf(0L) }
    TextButton(
        onClick = {
            val now = SystemClock.elapsedRealtime()
            if (lastClickAt == 0L || now - lastClickAt >= durationMillis) {
                lastClickAt = now
                onClick()
            }
        },
        enabled = isEnabled,
    ) {
        Text(text)
    }
}
