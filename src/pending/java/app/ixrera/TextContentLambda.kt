/*
 * Draws a section label in a style chosen by kind: 0, 1 and 2 each pick a specific header
 * composable, and any other value falls back to a caption.
 */
package app.ixrera

import androidx.compose.runtime.Composable
import app.participants.ParticipantComposables
import app.ui2.ProfileComposables
import app.ui.screens.ScreenComponents

class TextContentLambda(
    val label: String,
    // Recomposition flags handed over by the calling composable.
    val changed: Int,
    val kind: Int
) {
    @Composable
    fun renderText() {
        when (kind) {
            0 -> ParticipantComposables.sectionHeader(label)
            1 -> ProfileComposables.SectionTitle(label)
            2 -> ScreenComponents.SectionLabel(label)
            else -> ScreenComponents.Caption(text = label)
        }
    }
}
