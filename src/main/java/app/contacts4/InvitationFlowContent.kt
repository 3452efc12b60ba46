package app.contacts4

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import app.ui2.SearchScreen
import kotlinx.coroutines.launch
import nz.co.dravonia.app.R
import nz.co.dravonia.app.infrastructure.models.MediaModel
import nz.co.dravonia.app.infrastructure.models.PatientFileDetails
import nz.co.dravonia.app.infrastructure.models.rpc.ForwardedMessageData
import nz.co.dravonia.app.ui.camera.NewMediaPatientData

/**
 * The new-chat screen: a search field over the people and teams the user can reach
 * ([SearchScreen], with [listViewModel]). Picking a person opens the conversation with them, or
 * their profile ([navigateToProfile]) when they can't be added or no conversation comes back;
 * picking a team opens the conversation with the team. The conversation opens through
 * [navigateToConversation]; what the screen was opened to share goes with it (the caller holds
 * [patientFileDetails], [attachedMedia] and [forwardedMessageData]; captured media
 * ([captureFlowData]) is uploaded into it here). Back finishes ([finishActivity]); the empty result
 * offers the invite link ([onShareInviteLinkClicked]); the unverified notice goes to identity
 * verification; the external-chat button to [navigateToExternal]. [navController] is the screen's
 * own navigation (one screen).
 */
@Composable
fun InvitationFlowContent(
    listViewModel: CreateChatViewModel = hiltViewModel(),
    shareViewModel: ParticipantShareViewModel = hiltViewModel(),
    patientFileDetails: PatientFileDetails?,
    attachedMedia: MediaModel?,
    captureFlowData: NewMediaPatientData?,
    forwardedMessageData: ForwardedMessageData?,
    navController: NavHostController,
    navigateToConversation: (String) -> Unit,
    navigateToProfile: (String) -> Unit,
    navigateToIdentityVerification: () -> Unit,
    navigateToExternal: () -> Unit,
    onShareInviteLinkClicked: () -> Unit,
    finishActivity: () -> Unit,
) {
    val coroutineScope = rememberCoroutineScope()
    var query by remember { mutableStateOf("") }
    Column(Modifier.fillMaxSize()) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = finishActivity) { Icon(Icons.Filled.ArrowBack, contentDescription = null) }
            OutlinedTextField(
                value = query,
                onValueChange = { query = it },
                modifier = Modifier.weight(1f),
                singleLine = true,
                label = { Text(stringResource(R.string.hint_search)) },
            )
        }
        TextButton(onClick = navigateToExternal) { Text(stringResource(R.string.conversation_type_external)) }
        SearchScreen(
            id = null,
            viewModel = listViewModel,
            searchQuery = query,
            onSearchResultUpdated = {},
            onParticipantClicked = { participant, canBeAdded ->
                if (!canBeAdded) {
                    navigateToProfile(participant.userId)
                } else {
                    coroutineScope.launch {
                        val conversationId = shareViewModel.shareToParticipant(participant, captureFlowData)
                        if (conversationId != null) navigateToConversation(conversationId) else navigateToProfile(participant.userId)
                    }
                }
            },
            onTeamClicked = { team ->
                coroutineScope.launch {
                    shareViewModel.shareToTeam(team, captureFlowData)?.let(navigateToConversation)
                }
            },
            onShareInviteLinkClicked = onShareInviteLinkClicked,
            onUnverifiedViewClicked = navigateToIdentityVerification,
        )
    }
}
