/*
 * Draws one of four elements chosen by kind, each given only state.
 */
package app.call.ui

import androidx.compose.runtime.Composable
import app.team.ui.TeamMemberListEmpty
import app.ui2.GradientBackground
import app.ui2.ProfileIconPlaceholder
import app.ui2.StyledHintText
import ui.alignment.p_2

/**
 * Выбирает отрисовываемый элемент по значению kind.
 */
class KindComposable(
    private val kind: Int,
    private val state: p_2,
) {
    @Composable
    fun render() {
        // 0 gives ProfileIconPlaceholder, 1 TeamMemberListEmpty, 2 StyledHintText; any other
        // value, such as 3 or -1, falls to GradientBackground.
        when (kind) {
            0 -> ProfileIconPlaceholder(state)
            1 -> TeamMemberListEmpty(state)
            2 -> StyledHintText(state)
            else -> GradientBackground(state)
        }
    }
}
