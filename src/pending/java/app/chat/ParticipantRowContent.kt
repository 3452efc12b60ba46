/*
 * Renders the participant at index in a lazy suggestion list, using one of two row widgets by
 * variant and passing that participant to onSelected on click.
 */
package app.chat

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import components.participantItem
import nz.co.dravonia.app.infrastructure.models.Participant
import widgets.ParticipantItem

class ParticipantRowContent(
    private val participants: List<Participant>,
    private val query: String,
    private val onSelected: (Participant) -> Unit,
    private val variant: Int,
) {
    @Composable
    fun content(scope: LazyItemScope, index: Int) {
        // Index must be within participants or the lookup throws.
        val participant = participants[index]
        when (variant) {
            0 -> participantItem(participant, query) { onSelected(participant) }
            else -> {
                // remember keeps the same click lambda across recompositions until onSelected
                // changes.
                val onClick = remember(onSelected) { { selected: Participant -> onSelected(selected) } }
                ParticipantItem(participant, query, onClick)
            }
        }
    }
}
