/*
 * Draws the row at index, where kind fixes both the item's type and what state must hold. Kind 0
 * needs state to be ConversationDetailsUIO and items of Participant. Kind 1 needs a Set of
 * selected user ids and AddMembersContact items. Any other kind needs a MutableState holding
 * selected contact ids and Team.TeamMember items. A mismatched item or state type throws
 * ClassCastException.
 */
package app.conversation4

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import addmembers.AddMembersContact
import app.teams.MemberActionInvoker
import app.ui.callbacks.MultiLambda
import app.ui.screens.ScreenComponents
import app.util4.SharedUtils
import nz.co.dravonia.app.infrastructure.models.Participant
import nz.co.dravonia.app.infrastructure.models.PersonNameFormatter
import nz.co.dravonia.app.infrastructure.models.Team
import nz.co.dravonia.app.infrastructure.models.response.VerificationStatus
import unnamed.switchItem

/**
 * Renders one lazy list row: kind 0 a conversation participant, kind 1 a contact to add,
 * any other kind a team member with a selection switch.
 */
class ParticipantItemRenderer(val items: List<Any?>, val state: Any?, val onClick: Function1<*, *>, val kind: Int) {
    @Composable
    fun renderItem(scope: LazyItemScope, index: Int) {
             when (kind) {
                0 -> {
                    val participant = items[index] as Participant
                    // The flags are derived in order: admin, whether the participant is the
                    // current user by userId, and identity verified. Next comes workspace
                    // verified, where a workspace counts when verified and isActive is not false,
                    // so null isActive passes. Last is any profession verified. A null workspaces
                    // or professions list yields false.
                    SharedUtils.ConversationParticipantItem(
                        ConversationParticipantUIO(
                            participant.userId,
                            participant.profilePic,
                            participant.firstName,
                            participant.lastName,
                            PersonNameFormatter.formatFullName(participant),
                            participant.isAdmin,
                            (state as ConversationDetailsUIO).currentUserId == participant.userId,
                            participant.identityVerificationStatus == VerificationStatus.VERIFIED,
                            participant.workspaces?.any { it.isActive != false && it.isVerified } ?: false,
                            participant.professions?.any { it.verificationStatus == VerificationStatus.VERIFIED } ?: false
                        ),
                        ParticipantCallback(onClick, participant, 0)
                    )
                }
                1 -> {
                    val participantItem = items[index] as AddMembersContact
                    // The row is marked selected when the state set contains the contact's userId,
                    // and clicks go straight to onClick.
                    ScreenComponents.ContactRow(participantItem, (state as Set<Any?>).contains(participantItem.userId), onClick)
                }
                else -> {
                    val member = items[index] as Team.TeamMember
                    val contact = member.contact
                    // Reading value inside composition makes the row recompose whenever the
                    // selected set is replaced.
                    val isSelected = contact?.id in (state as MutableState<Set<String>>).value
                    // The member and onClick are bundled in MemberActionInvoker, so switch toggles
                    // report which member changed.
                    switchItem(
                        Modifier.padding(horizontal = dimensionResource(2131165291), vertical = dimensionResource(2131165294)),
                        isSelected,
                        MemberActionInvoker(onClick, member),
                        MultiLambda(26, contact)
                    )
                }
            }
        }


}
