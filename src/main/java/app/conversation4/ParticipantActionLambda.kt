/*
 * Binds one participant to a selection callback so that it can later be run with no arguments;
 * `$id` is never read.
 */
package app.conversation4

import nz.co.dravonia.app.infrastructure.models.Participant

public class ParticipantActionLambda(
    public val `$onSelect`: (Participant) -> Unit,
    public val `$participant`: Participant,
    public val `$id`: Int,
) : Function0<Unit> {
    public override operator fun invoke() {
        `$onSelect`(`$participant`)
    }
}
