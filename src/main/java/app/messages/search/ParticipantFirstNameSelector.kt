/*
 * A function object that returns a participant's first name, which may be null.
 */
package app.messages.search

import nz.co.dravonia.app.infrastructure.models.Participant

object ParticipantFirstNameSelector : (Participant) -> String? {
    override fun invoke(participant: Participant): String? = participant.firstName
}
