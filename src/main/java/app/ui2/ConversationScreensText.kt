package app.ui2

import android.widget.TextView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

/**
 * The text piece that WorkspaceDescriptionContent calls as ConversationScreens.showText (the first
 * commit's ConversationScreens.kt, which holds the same ShowText, stays pending).
 */
object ConversationScreens {
    /**
     * Shows [text] as it is given, keeping any styling spans it carries (a CharSequence from
     * Resources.getText), which Compose's own Text would drop.
     */
    @Composable
    fun showText(text: CharSequence, modifier: Modifier = Modifier) {
        AndroidView(
            factory = { context -> TextView(context) },
            modifier = modifier,
            update = { view -> view.text = text },
        )
    }
}
