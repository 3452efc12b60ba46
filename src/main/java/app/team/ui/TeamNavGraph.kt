package app.team.ui

import android.app.Activity
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import addmembers.AddMembersContact
import addmembers.AddMembersViewModel
import addmembers.AssignTeamsCoroutine
import addmembers.ToggleSelectedFunction
import androidx.compose.material3.Checkbox
import androidx.lifecycle.viewModelScope
import app.chat.externalchat.LoadingWrapperAction
import app.chat.externalchat.TeamChatViewModel
import app.chat.externalchat.UserStateViewModel
import app.loader.LottieLoader
import app.repository2.TeamRepositoryImpl
import app.ui.screens.TeamRoute
import app.ui.theme.LocalCeloDimensions
import app.util4.EditTeamScreen
import kotlinx.coroutines.launch
import nz.co.dravonia.app.R
import nz.co.dravonia.app.infrastructure.models.Team
import nz.co.dravonia.app.infrastructure.models.TeamMemberRole
import nz.co.dravonia.app.infrastructure.utils.linkify

/*
 * The team feature's navigation graph, hosted by app/ui2/ComposeScreens.kt TeamNavHost: the
 * workspace a new team is made in, the team's details, its description and the edit screen.
 */

private const val TEAM_ID = "team_id"
private const val TEAM_NAME = "team_name"
private const val TEAM_DESC = "team_desc"

/**
 * Adds the team screens to the graph.
 * - selectWorkspace: the workspaces the user manages; picking one creates a team there
 *   ([navigateToCreateNewTeam] with its id); back closes [activity].
 * - viewDetails/{team_id}: team [teamId] (held in [teamChatViewModel]): its workspace, description,
 *   members and, for the user, clock in (LoadingWrapperAction) or, while on call, clock out
 *   ([navigateToClockOut]); admins ([isAdmin], or the team's administrators) can edit it, add members
 *   and make a member an administrator (MakeAdminClickHandler). A member opens their profile
 *   ([navigateToTeamMemberProfile], or [navigateToMyProfile] for the user); another member's message
 *   button opens the user's conversation with them (SendMessageClickHandler). The send-message
 *   button opens the user's conversation with the team ([navigateToConversation]); [isReadOnly]
 *   hides it. Close finishes [activity].
 * - addTeamMember/{team_id} (AddTeamMemberRoute): the team's workspace colleagues to pick; the
 *   picked ones are added (AddMembersViewModel, AssignTeamsCoroutine) and the details show again.
 * - viewDescription/{team_id}: the whole description; a link in it goes to [navigateToUri].
 * - editDetails/{team_id}: [EditTeamScreen], saved through [editGeofenceSubmitOnClick].
 * [onSelectSelectWorkspace], [onViewDetails]
 * and [editGeofenceSubmitOnClick2] are the host's other moves (to the workspace list, to the details,
 * and the save that returns to the details); no screen here needs them.
 */
fun NavGraphBuilder.TeamNavGraph(
    navController: NavHostController,
    teamId: String?,
    teamChatViewModel: TeamChatViewModel,
    isAdmin: Boolean,
    isReadOnly: Boolean,
    navigateToConversation: (String) -> Unit,
    navigateToMyProfile: () -> Unit,
    navigateToTeamMemberProfile: (String) -> Unit,
    onSelectSelectWorkspace: () -> Unit,
    onViewDetails: () -> Unit,
    editGeofenceSubmitOnClick: EditSubmitHandler,
    editGeofenceSubmitOnClick2: EditSubmitHandler,
    navigateToUri: (String?) -> Unit,
    navigateToClockOut: (String) -> Unit,
    activity: Activity,
    navigateToCreateNewTeam: (String) -> Unit,
) {
    composable(TeamRoute.SELECT_WORKSPACE.route) {
        SelectWorkspaceScreen(onWorkspaceSelected = navigateToCreateNewTeam, onBack = { activity.finish() })
    }
    composable(
        ViewDetailsRoute.instance.second,
        // The start destination gets no argument: the team is the host's unless one is given.
        arguments = listOf(navArgument(TEAM_ID) { type = NavType.StringType; nullable = true; defaultValue = teamId }),
    ) { entry ->
        val id = teamId?.takeIf { it.isNotEmpty() } ?: entry.arguments?.getString(TEAM_ID).orEmpty()
        TeamDetailsScreen(
            teamId = id,
            viewModel = teamChatViewModel,
            isAdmin = isAdmin,
            isReadOnly = isReadOnly,
            navigateToConversation = navigateToConversation,
            onEdit = { team ->
                navController.navigate(
                    "${EditDetailsRoute.instance.first}/${team.id}?$TEAM_NAME=${Uri.encode(team.name.orEmpty())}" +
                        "&$TEAM_DESC=${Uri.encode(team.description.orEmpty())}",
                )
            },
            onDescription = { team ->
                navController.navigate(
                    "${ViewDescriptionRoute.instance.first}/${team.id}?$TEAM_DESC=${Uri.encode(team.description.orEmpty())}",
                )
            },
            onMember = { userId ->
                if (userId == teamChatViewModel.getCurrentUserId()) navigateToMyProfile() else navigateToTeamMemberProfile(userId)
            },
            onClockOut = navigateToClockOut,
            onAddMembers = { team -> navController.navigate("${AddTeamMemberRoute.instance.first}/${team.id}") },
            onClose = { activity.finish() },
        )
    }
    composable(
        AddTeamMemberRoute.instance.second,
        arguments = listOf(navArgument(TEAM_ID) { type = NavType.StringType }),
    ) { entry ->
        AddTeamMembersScreen(
            teamId = entry.arguments?.getString(TEAM_ID).orEmpty(),
            onDone = { navController.popBackStack() },
        )
    }
    composable(
        ViewDescriptionRoute.instance.second,
        arguments = listOf(
            navArgument(TEAM_ID) { type = NavType.StringType },
            navArgument(TEAM_DESC) { type = NavType.StringType; nullable = true },
        ),
    ) { entry ->
        TeamDescriptionScreen(
            description = entry.arguments?.getString(TEAM_DESC).orEmpty(),
            navigateToUri = navigateToUri,
            onBack = { navController.popBackStack() },
        )
    }
    composable(
        EditDetailsRoute.instance.second,
        arguments = listOf(
            navArgument(TEAM_ID) { type = NavType.StringType },
            navArgument(TEAM_NAME) { type = NavType.StringType; nullable = true },
            navArgument(TEAM_DESC) { type = NavType.StringType; nullable = true },
        ),
    ) { entry ->
        val arguments = entry.arguments
        EditTeamScreen(
            teamId = arguments?.getString(TEAM_ID).orEmpty(),
            teamName = arguments?.getString(TEAM_NAME).orEmpty(),
            teamDescription = arguments?.getString(TEAM_DESC).orEmpty(),
            onSaveClick = editGeofenceSubmitOnClick,
            onBackPressed = { navController.popBackStack() },
        )
    }
}

/** The workspaces the user manages (a team is made in one of them); picking one gives its id. */
@Composable
private fun SelectWorkspaceScreen(onWorkspaceSelected: (String) -> Unit, onBack: () -> Unit) {
    val viewModel: UserStateViewModel = hiltViewModel()
    LaunchedEffect(Unit) { viewModel.loadManagedWorkspaces() }
    val dimensions = LocalCeloDimensions.current
    Column(Modifier.fillMaxSize()) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onBack) { Icon(Icons.Filled.ArrowBack, contentDescription = null) }
            Text(stringResource(R.string.select_workspace))
        }
        if (viewModel.isLoading.value) {
            LottieLoader(Modifier.align(Alignment.CenterHorizontally), "lottie_progress_bar.json")
        }
        LazyColumn(Modifier.fillMaxWidth()) {
            items(viewModel.userState.value) { workspace ->
                Text(
                    workspace.name,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onWorkspaceSelected(workspace.id) }
                        .padding(horizontal = dimensions.default_space, vertical = dimensions.default_space_0_75x),
                )
            }
        }
    }
}

/** The team's details, kept up to date from the stored team (fetched again on entry). */
@Composable
private fun TeamDetailsScreen(
    teamId: String,
    viewModel: TeamChatViewModel,
    isAdmin: Boolean,
    isReadOnly: Boolean,
    navigateToConversation: (String) -> Unit,
    onEdit: (Team) -> Unit,
    onDescription: (Team) -> Unit,
    onMember: (String) -> Unit,
    onClockOut: (String) -> Unit,
    onAddMembers: (Team) -> Unit,
    onClose: () -> Unit,
) {
    LaunchedEffect(teamId) {
        viewModel.teamId = teamId
        viewModel.isTeamAdmin.value = isAdmin
        viewModel.canEditTeam.value = isAdmin
        val repository = viewModel.teamRepository as TeamRepositoryImpl
        launch { repository.refreshTeam(teamId) }
        repository.observeTeam(teamId).collect { viewModel.selectedTeam.value = it }
    }
    val team = viewModel.selectedTeam.value?.takeIf { it.id == teamId }
    if (team == null) {
        LottieLoader(Modifier.fillMaxSize(), "lottie_progress_bar.json")
        return
    }
    val currentUserId = viewModel.getCurrentUserId()
    val members = team.getActiveMembers()
    val ownEntry = members.firstOrNull { it.contact?.id == currentUserId }
    // The team's administrators manage it as the host's admins do.
    val canManage = viewModel.canEditTeam.value || ownEntry?.role == TeamMemberRole.Administrator
    val dimensions = LocalCeloDimensions.current
    val scope = rememberCoroutineScope()
    Scaffold(topBar = { TeamTopBar(isEnabled = true, team = team, onClose = onClose) }) { padding ->
        LazyColumn(Modifier.fillMaxSize().padding(padding)) {
            team.workspace?.name?.let { workspaceName ->
                item { Text(workspaceName, Modifier.padding(horizontal = dimensions.default_space)) }
            }
            val description = team.description.orEmpty()
            if (description.isNotBlank()) {
                item {
                    Column(
                        Modifier
                            .fillMaxWidth()
                            .clickable { onDescription(team) }
                            .padding(horizontal = dimensions.default_space, vertical = dimensions.default_space_0_5x),
                    ) {
                        Text(stringResource(R.string.description))
                        Text(description, maxLines = 3, overflow = TextOverflow.Ellipsis)
                    }
                }
            }
            val error = viewModel.errorMessage.value
            if (error.isNotEmpty()) {
                item { Text(error, Modifier.padding(horizontal = dimensions.default_space)) }
            }
            if (canManage) {
                item { TextButton(onClick = { onEdit(team) }) { Text(stringResource(R.string.edit)) } }
                item { TextButton(onClick = { onAddMembers(team) }) { Text(stringResource(R.string.add_team_members)) } }
            }
            if (!isReadOnly) {
                item {
                    Button(onClick = { scope.launch { viewModel.openTeamConversation()?.let(navigateToConversation) } }) {
                        Text(stringResource(R.string.send_message))
                    }
                }
            }
            if (ownEntry?.isOnCall() == true) {
                item { Button(onClick = { onClockOut(team.id) }) { Text(stringResource(R.string.clock_out)) } }
            } else if (ownEntry != null) {
                item {
                    Button(onClick = {
                        viewModel.setShowLoadingSpinner(true)
                        scope.launch { LoadingWrapperAction(viewModel) {}() }
                    }) { Text(stringResource(R.string.clock_in)) }
                }
            }
            val makeAdmin = MakeAdminClickHandler(viewModel)
            val sendMessage = SendMessageClickHandler(viewModel, navigateToConversation)
            items(members) { member ->
                val isCurrentUser = member.contact?.id == currentUserId
                MemberRow(member, isCurrentUser, onMember)
                Row(Modifier.padding(horizontal = dimensions.default_space)) {
                    if (canManage && member.role != TeamMemberRole.Administrator) {
                        TextButton(onClick = { makeAdmin(member) }) { Text(stringResource(R.string.btn_make_admin)) }
                    }
                    if (!isCurrentUser && !isReadOnly) {
                        TextButton(onClick = { sendMessage(member) }) { Text(stringResource(R.string.send_message)) }
                    }
                }
            }
        }
    }
}

/** One member: their name (marked when it is the user), role and on-call state; a tap opens them. */
@Composable
private fun MemberRow(member: Team.TeamMember, isCurrentUser: Boolean, onMember: (String) -> Unit) {
    val contact = member.contact ?: return
    val name = contact.fullName.ifBlank { "${contact.firstName} ${contact.lastName}".trim() }
    val dimensions = LocalCeloDimensions.current
    Column(
        Modifier
            .fillMaxWidth()
            .clickable { onMember(contact.id) }
            .padding(horizontal = dimensions.default_space, vertical = dimensions.default_space_0_5x),
    ) {
        Text(if (isCurrentUser) stringResource(R.string.team_member_row_is_current_user, name) else name)
        if (member.role == TeamMemberRole.Administrator) Text(stringResource(R.string.team_member_row_admin_role))
        if (member.isOnCall()) Text(stringResource(R.string.team_member_row_on_call))
    }
}

/** The team's whole description; a link in it is opened through [navigateToUri]. */
@Composable
private fun TeamDescriptionScreen(description: String, navigateToUri: (String?) -> Unit, onBack: () -> Unit) {
    val text = remember(description) { description.linkify(SpanStyle(textDecoration = TextDecoration.Underline)) }
    Column(Modifier.fillMaxSize()) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onBack) { Icon(Icons.Filled.ArrowBack, contentDescription = null) }
            Text(stringResource(R.string.description))
        }
        // The link goes to the host as the Uri the link names (ValueDispatcher, as the team
        // screens hand links on).
        @Suppress("UNCHECKED_CAST")
        ClickableText(
            text = text,
            modifier = Modifier.padding(LocalCeloDimensions.current.default_space),
            onClick = ValueDispatcher(0, text, navigateToUri as (Any?) -> Unit),
        )
    }
}

/**
 * The team's workspace colleagues, to add to team [teamId] (AddTeamMemberRoute): the members of the workspace are
 * synced, those already in the team are marked, the others can be picked (ToggleSelectedFunction) and the picked ones
 * added (AssignTeamsCoroutine), after which [onDone] shows the details again.
 */
@Composable
private fun AddTeamMembersScreen(teamId: String, onDone: () -> Unit) {
    val viewModel: AddMembersViewModel = hiltViewModel()
    LaunchedEffect(teamId) {
        viewModel.teamId = teamId
        val team = (viewModel.teamRepository as TeamRepositoryImpl).getTeam(teamId) ?: return@LaunchedEffect
        val workspaceId = team.workspace?.id ?: return@LaunchedEffect
        runCatching { viewModel.contactRepository.syncCompanyContacts(workspaceId) }
        val inTeam = team.getActiveMembers().mapNotNull { it.contact?.id }.toSet()
        val currentUserId = viewModel.userInfoRepository.getUserId()
        viewModel.members.value = viewModel.contactRepository.getContactsByWorkspace(workspaceId).map { contact ->
            AddMembersContact(contact.id, contact.firstName, contact.lastName, null, null, null, null, false, false, false,
                contact.id == currentUserId, contact.id in inTeam)
        }
    }
    val toggle = remember(viewModel) { ToggleSelectedFunction(viewModel) }
    @Suppress("UNCHECKED_CAST")
    val selected = viewModel.selectedContacts.value as Set<String>
    @Suppress("UNCHECKED_CAST")
    val members = (viewModel.members.value as? List<AddMembersContact>).orEmpty()
    val dimensions = LocalCeloDimensions.current
    Column(Modifier.fillMaxSize()) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onDone) { Icon(Icons.Filled.ArrowBack, contentDescription = null) }
            Text(stringResource(R.string.add_team_members))
        }
        LazyColumn(Modifier.weight(1f).fillMaxWidth()) {
            items(members) { member ->
                Row(
                    Modifier
                        .fillMaxWidth()
                        .clickable(enabled = !member.isMember) { toggle(member.userId) }
                        .padding(horizontal = dimensions.default_space, vertical = dimensions.default_space_0_5x),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Checkbox(checked = member.isMember || member.userId in selected, onCheckedChange = null, enabled = !member.isMember)
                    Text("${member.firstName} ${member.lastName}".trim())
                }
            }
        }
        Button(
            onClick = { viewModel.viewModelScope.launch { AssignTeamsCoroutine(viewModel, selected, onDone)(this) } },
            enabled = selected.isNotEmpty(),
            modifier = Modifier.fillMaxWidth().padding(dimensions.default_space),
        ) { Text(stringResource(R.string.add_team_members)) }
    }
}
