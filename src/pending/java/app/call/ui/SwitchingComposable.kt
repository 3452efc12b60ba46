/*
 * Draws ExternalChatsButton when kind is 0 and TeamMemberSection for any other kind, passing
 * state, content, enabled and visible to both under each target's own parameter names.
 */
package app.call.ui

import androidx.compose.runtime.Composable
import app.ui2.ExternalChatsButton
import app.ui2.TeamMemberSection
import ui.alignment.p_2

/**
 * Выбирает отрисовываемый элемент по значению kind.
 */
class SwitchingComposable(
    private val kind: Int,
    private val state: p_2,
    private val enabled: Boolean,
    private val visible: Boolean,
    private val content: () -> Unit,
) {
    @Composable
    fun render() {
        // For kind 0, content becomes onClick and enabled and visible become isConnectionError and
        // isCollapsed; otherwise they become onDismissMenu, showMentionSuggestions and isAtBottom.
        when (kind) {
            0 ->
                ExternalChatsButton(
                    modifier = state,
                    onClick = content,
                    isConnectionError = enabled,
                    isCollapsed = visible,
                )
            else ->
                TeamMemberSection(
                    modifier = state,
                    onDismissMenu = content,
                    showMentionSuggestions = enabled,
                    isAtBottom = visible,
                )
        }
    }
}
