/*
 * Builds the top list item in one of two layouts chosen by isTeamCall: either a TeamHeader, or an
 * on-call member card with a video-call control and profile details. Both layouts end with
 * ProfileTitleWithImage, whose dismiss action passes subtitle to onDismiss. Callbacks that need
 * subtitle are wrapped in remembered lambdas, so the same instance is reused across recompositions
 * until the callback or subtitle changes.
 */
package app.team.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.chat.externalchat.TeamChatViewModel
import app.ui2.ComposeResources
import nz.co.dravonia.app.R
import nz.co.dravonia.app.infrastructure.models.Team

/** Emits the lazy-column header row for the team details screen. */
internal class TeamDetailsItemContent(
    private val isTeamCall: Boolean,
    private val title: String,
    private val subtitle: String,
    private val footer: String?,
    private val showSubtitle: Boolean,
    private val showFooter: Boolean,
    private val canAdd: Boolean,
    private val emptyMessage: String,
    private val onMemberClick: (String) -> Unit,
    private val onMemberEdit: (Team.TeamMember) -> Unit,
    private val onAddClick: (Team.TeamMember) -> Unit,
    private val onSaveClick: () -> Unit,
    private val team: Team?,
    private val currentSearch: String?,
    private val onSearchChange: (String) -> Unit,
    private val isLoading: Boolean,
    private val onDismiss: (String) -> Unit,
    private val onRefresh: () -> Unit,
    private val isEditable: Boolean,
    private val onInviteMember: (String) -> Unit,
    private val members: TeamChatViewModel,
) {

    @Composable
    fun LazyItemScope.Content() {
        if (!isTeamCall) {
            val onMemberClickAction = remember(onMemberClick, subtitle) { { onMemberClick(subtitle) } }
            TeamHeader(
                title,
                subtitle,
                footer,
                showSubtitle,
                showFooter,
                canAdd,
                emptyMessage,
                onMemberClickAction,
                onMemberEdit,
                onAddClick,
                onSaveClick,
            )
        } else {
            OnCallMemberCard(team?.onCallTeamMember, currentSearch)
            // With no team, or no on-call contact, this id is null, so a null currentSearch still
            // counts as a match because null == null is true.
            val onCallMemberId = team?.onCallTeamMember?.contact?.id
            val isCurrentCallMember = onCallMemberId == currentSearch
            ConversationVideoCall(isCurrentCallMember) {
                // When editable, the button invites with subtitle; otherwise it calls onRefresh
                // with no argument.
                if (isEditable) onInviteMember(subtitle) else onRefresh()
            }
            // An empty emptyMessage falls back to the push_to_talk_profile_status string, while
            // any non-empty text is shown as given.
            val profileStatus = if (emptyMessage.isEmpty()) {
                ComposeResources.stringResource(R.string.push_to_talk_profile_status)
            } else {
                emptyMessage
            }
            val onSearchAction = remember(onSearchChange, subtitle) { { onSearchChange(subtitle) } }
            val onMemberClickAction = remember(onMemberClick, subtitle) { { onMemberClick(subtitle) } }
            ProfileDetails(
                title,
                profileStatus,
                showFooter,
                isTeamCall,
                onSearchAction,
                onMemberClickAction,
                onMemberEdit,
            )
        }
        // Runs after either branch, so the title row with image appears in both layouts.
        val onDismissAction = remember(onDismiss, subtitle) { { onDismiss(subtitle) } }
        ProfileTitleWithImage(onDismissAction, isLoading, isTeamCall)
    }
}
