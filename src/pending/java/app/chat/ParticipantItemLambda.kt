/*
 * Wraps one participant entry as a (Composer, Int) lambda. Variant 0 draws it as a mention
 * suggestion and any other variant as a participant row, both with the same arguments.
 */
package app.chat

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.screens.ConversationScreens
import app.util4.ScreenComponents
import nz.co.dravonia.app.infrastructure.models.Participant

class ParticipantItemLambda(
    val participant: Participant,
    val name: String,
    val onClick: (Any) -> Unit,
    val flags: Int,
    val variant: Int
) : Function2<Composer, Int, Unit> {

    /**
     * Uses the flags stored at construction, with the lowest bit set, and ignores the changed
     * argument.
     */
    fun renderParticipant(composer: Composer, changed: Int) {
        when (variant) {
            0 -> ScreenComponents.MentionSuggestionItem(
                participant,
                name,
                onClick,
                composer,
                updateChangedFlags(flags or 1),
            )
            else -> ConversationScreens.ParticipantRow(
                participant,
                name,
                onClick,
                composer,
                updateChangedFlags(flags or 1),
            )
        }
    }

    override fun invoke(composer: Composer, changed: Int) {
        renderParticipant(composer, changed)
    }

}
