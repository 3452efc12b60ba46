package nz.co.dravonia.app.infrastructure.models.domain

import nz.co.dravonia.app.infrastructure.models.Conversation
import nz.co.dravonia.app.infrastructure.models.response.InvitationResponseModel

/**
 * The conversation's invitation (link uri and whether everyone may invite) from the server's
 * invitation response.
 */
fun InvitationResponseModel.toDomainModel(): Conversation.Invitation = Conversation.Invitation(uri, allowAll)
