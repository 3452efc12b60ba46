/*
 * A ChatInitiator carrying just its id and name, without a Team.
 */
package nz.co.dravonia.app.infrastructure.models

data class ChatInitiatorUser(
    override val initiatorId: String,
    override val initiatorName: String,
) : ChatInitiator
