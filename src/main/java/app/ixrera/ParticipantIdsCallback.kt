/*
 * Hands the participant list to onResult when invoked; kind 0 first maps each item to its
 * participant field, and other kinds pass the items unchanged.
 */
package app.ixrera

import app.call.ui.SelectableParticipantItem

class ParticipantIdsCallback(
    val onResult: (List<*>) -> Unit,
    val participants: List<SelectableParticipantItem>,
    val kind: Int
) : Function0<Unit> {
    override fun invoke() {
        if (kind == 0) {
            val ids = participants.map { it.participant }
            onResult.invoke(ids)
        } else {
            onResult.invoke(participants)
        }
    }
}
