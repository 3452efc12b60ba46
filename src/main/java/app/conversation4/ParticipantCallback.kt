/*
 * Adapts a participant-selection function into a one-argument callback, with kind deciding which
 * argument type the callback expects.
 */
package app.conversation4

import nz.co.dravonia.app.infrastructure.models.Participant

/** Forwards [participant] to [onSelect], ignoring the argument it is invoked with. */
class ParticipantCallback(
    private val onSelect: (Participant) -> Unit,
    private val participant: Participant,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(p0: Any?) {
        // Kind 0 requires a String and every other kind a Participant; a mismatched argument makes
        // the cast throw before onSelect runs.
        when (kind) {
            0 -> {
                p0 as String
                onSelect(participant)
            }

            else -> {
                p0 as Participant
                onSelect(participant)
            }
        }
    }
}
