/*
 * Captures an action button's enabled flag, width, count and click handler so render can later
 * draw it through ParticipantComposables.actionButton.
 */
package app.ixrera

import androidx.compose.runtime.Composable
import app.participants.ParticipantComposables

class ActionButtonLambda(
    val enabled: Boolean,
    val width: Int,
    val count: Int,
    val onClick: Function0<Unit>,
    // Recomposition flags handed over by the calling composable.
    val changed: Int
) {
    @Composable
    fun render() {
        ParticipantComposables.actionButton(enabled, width, count, onClick)
    }
}
