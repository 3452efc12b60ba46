package app.selection

import nz.co.dravonia.app.infrastructure.models.Participant

/**
 * A participant chosen in the participant picker. Preselected ones (already in the conversation)
 * can't be unselected.
 */
data class SelectedParticipant(
    val participant: Participant,
    val isPreselected: Boolean,
)
