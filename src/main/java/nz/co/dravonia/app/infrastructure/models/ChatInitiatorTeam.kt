/*
 * A ChatInitiator whose id and name come with a Team.
 */
package nz.co.dravonia.app.infrastructure.models

data class ChatInitiatorTeam(
    override val initiatorId: String,
    override val initiatorName: String,
    val team: Team,
) : ChatInitiator
