package app.ixrera

import app.call.ui.SelectableParticipantItem
import app.call.ui.TeamItem
import app.ui.profile2.ProfileDetails
import nz.co.dravonia.app.infrastructure.models.Contact
import nz.co.dravonia.app.infrastructure.models.PersonNameFormatter
import nz.co.dravonia.app.infrastructure.models.Team
import nz.co.dravonia.app.infrastructure.utils.Marker
import nz.co.dravonia.app.infrastructure.utils.SizeOption

/**
 * Maps a [Contact] to a [SelectableParticipantItem] for UI display.
 *
 * @param isPreselected True if this participant was already chosen in the picker.
 * @param showWorkspaceDetails True when rendering a workspace-search result; when false the label lists all workspace positions.
 * @param query Optional search query used to pick the most relevant workspace entry.
 * @param currentUserId Id of the current user, used to mark the participant as that user.
 * @param imageUrlResolver [Marker] (the media URL builder) used to build profile image URL (Small size is used).
 */
fun Contact.toSelectableParticipantItem(
    isPreselected: Boolean,
    showWorkspaceDetails: Boolean,
    query: String?,
    currentUserId: String?,
    imageUrlResolver: Marker
): SelectableParticipantItem {

    // Find the most relevant workspace entry when showing workspace details for a query
    val workspace = if (showWorkspaceDetails && query != null) {
        // An exact, case-insensitive match of position to the query wins; otherwise the first
        // workspace is used. For example, query "nurse" picks a workspace whose position is
        // "Nurse". The result is null when workspaces is null.
        workspaces?.firstOrNull { item ->
            item.position?.equals(query, ignoreCase = true) == true
        } ?: workspaces?.firstOrNull()
    } else null

    // Build participant label: full list of workspace positions when not showing details,
    // or the workspace position for the chosen workspace when showing details.
    val participantLabel: String? =
        if (!showWorkspaceDetails)
            // Without details the positions are joined, for example "Nurse" and "GP" give "Nurse,
            // GP", and the label is null when workspaces is null. With details, a missing
            // workspace or position gives "" instead of null.
            workspaces?.mapNotNull { it?.position }?.joinToString(separator = ", ")
        else
            workspace?.position ?: ""

    // SelectableParticipantItem is a Java class: its arguments go by position (userId, profile
    // details, isPreselected, isCurrentUser, fullName, identity / workspace / profession verified,
    // position label, department, workspace, showWorkspaceDetails, participant).
    return SelectableParticipantItem(
        id,
        ProfileDetails(
            // create Small profile pic url if profilePic exists
            profilePic?.let { pic -> imageUrlResolver.resolveMediaUrl(pic, SizeOption.Small) },
            firstName,
            lastName
        ),
        isPreselected,
        id == currentUserId,
        PersonNameFormatter.formatFullName(this),
        isIdentityVerified,
        isWorkspaceVerified,
        isProfessionVerified,
        participantLabel,
        // department name of the chosen workspace
        workspace?.departmentName,
        workspace?.name,
        showWorkspaceDetails,
        toParticipant(),
    )
}


/**
 * A missing team name or workspace gives empty strings. The last argument is passed positionally
 * as null.
 */
fun Team.toTeamItem(): TeamItem = TeamItem(
    id,
    name.orEmpty(),
    workspace?.name.orEmpty(),
    null
)
