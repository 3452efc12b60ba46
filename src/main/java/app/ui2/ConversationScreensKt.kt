/*
 * Compose screens and building blocks for conversations, external chats, team creation, patient
 * details and participant selection. Entry composables such as ConversationScreen,
 * CreateTeamScreen, EditPatientDetailsScreen and IxreRa read state held by a view model.
 * ConversationScreen and IxreRa start loading in a LaunchedEffect, and the entry composables hand
 * plain values and callbacks down to stateless content composables, several of them wrapped in
 * CeloTheme. User actions travel back up as callbacks that call view model functions, launch
 * another activity, or set a result and finish the hosting Activity. Bottom sheet visibility is
 * reported back to the view model through onBottomSheetHidden each time the sheet settles hidden.
 */
package app.ui2

import android.app.Activity
import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.viewModel
import app.auth2.TeamSuccess
import app.chat.externalchat.ExternalChatDetailsState
import app.chat.externalchat.ExternalChatDialog
import app.chat.externalchat.ExternalChatViewModel
import app.chat.externalchat.detailsState
import app.chat.externalchat.dismissDialog
import app.chat.externalchat.dismissParticipantActions
import app.chat.externalchat.isUpdating
import app.chat.externalchat.leaveConversation
import app.chat.externalchat.loadConversation
import app.chat.externalchat.makeAdmin
import app.chat.externalchat.onBottomSheetHidden
import app.chat.externalchat.onParticipantsAdded
import app.chat.externalchat.removeAdmin
import app.chat.externalchat.removeParticipant
import app.chat.externalchat.selectParticipant
import app.chat.externalchat.showLeaveConfirmation
import app.chat.externalchat.showRemoveConfirmation
import app.components.EmptyConnectionsView
import app.components.PagerIndicator
import app.loader.LottieLoader
import app.logging.DebugLog
import app.participants.AddParticipantsContract
import app.participants.ParticipantSearchResult
import app.participants.ParticipantSearchViewModel
import app.patient.PatientDetailsViewModel
import app.patientdetails.EditPatientDetailsData
import app.selection.SelectedParticipant
import app.state.TeamViewModel
import app.ui.theme.CeloTheme
import app.ui.theme.IndicatorBackground
import app.ui.theme.LocalCeloColors
import app.ui.theme.LocalCeloDimensions
import app.ui.theme.LocalCeloTypography
import app.ui.theme.textSizeResource
import app.uistate.EmptyState
import app.uistate.ErrorState
import app.uistate.LoadingState
import app.uistate.UiState
import kotlinx.coroutines.launch
import nz.co.dravonia.app.R
import nz.co.dravonia.app.infrastructure.interactors.NoInternetException
import nz.co.dravonia.app.infrastructure.models.ConsentForm
import nz.co.dravonia.app.infrastructure.models.Contact
import nz.co.dravonia.app.infrastructure.models.Participant
import nz.co.dravonia.app.infrastructure.models.ParticipantRole
import nz.co.dravonia.app.infrastructure.models.PatientData
import nz.co.dravonia.app.infrastructure.models.PersonNameFormatter
import nz.co.dravonia.app.infrastructure.models.Team
import nz.co.dravonia.app.infrastructure.utils.formatDate

/**
 * Builds the action list for one participant: the name, then items chosen from canSecureMessage,
 * whether the viewer is an admin, whether the row is the viewer's own, and the participant's role.
 * Example: an admin looking at another administrator sees Connect (only if canSecureMessage is
 * true), View profile, Remove admin and Remove participant. A non-admin looking at someone else
 * sees only Connect and View profile. Anyone looking at their own row sees View profile and Leave.
 */
@Composable
fun ParticipantActions(
    currentUserId: String,
    isCurrentUserAdmin: Boolean,
    participant: Participant?,
    canSecureMessage: Boolean?,
    onSecureMessageClicked: ((Participant) -> Unit),
    onViewProfileClicked: ((Participant) -> Unit),
    onRemoveAdminClicked: (Participant) -> Unit,
    onMakeAdminClicked: (Participant) -> Unit,
    onRemoveFromExternalChatClicked: (Participant) -> Unit
) {
    // With no participant selected, a 1dp spacer is drawn and nothing else, so the body is never
    // empty while no row is picked.
    if (participant == null) {
        Spacer(modifier = Modifier.height(1.dp))
        return
    }

    // Name
    val fullName = PersonNameFormatter.formatFullName(participant)
    val textSize = textSizeResource(R.dimen.text_size_participant_name)
    val colors = LocalCeloColors.current
    Text(
        fullName,
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentWidth(Alignment.CenterHorizontally)
            .padding(
                top = LocalCeloDimensions.current.default_space,
                bottom = LocalCeloDimensions.current.default_space_0_5x
            ),
        color = colors.secondaryTextColor,
        fontSize = textSize
    )
    // Compared by userId, so the self-only behaviour (Leave instead of Remove, no admin toggle)
    // applies only to the signed-in user's own row.
    val isSelf = currentUserId == participant.userId

    // Connect button
    if (canSecureMessage == true) {
        // canSecureMessage is nullable; the == true check treats null the same as false, so
        // Connect appears only for an explicit true.
        ClickableTextItem(
            stringResource(R.string.btn_connect),
            false
        ) { onSecureMessageClicked(participant) }
    }

    ClickableTextItem(
        stringResource(R.string.btn_view_profile),
        false
    ) { onViewProfileClicked(participant) }

    if (isCurrentUserAdmin) {
        if(!isSelf) {
            // The admin toggle flips on the current role: administrators get Remove admin, every
            // other role gets Make admin.
            if(participant.role == ParticipantRole.Administrator) {
                ClickableTextItem(
                    stringResource(R.string.btn_remove_admin),
                    false
                ) { onRemoveAdminClicked(participant) }
            } else {
                ClickableTextItem(
                    stringResource(R.string.btn_make_admin),
                    false
                ) { onMakeAdminClicked(participant) }
            }
        }

        // Admins see this for every row; both labels fire the same onRemoveFromExternalChatClicked
        // callback with the participant, and only the text differs between the own row and others.
        ClickableTextItem(
            if(isSelf) stringResource(R.string.btn_leave) else stringResource(R.string.btn_remove_participant),
            false,
            colors.divider
        ) { onRemoveFromExternalChatClicked(participant) }

    }else if(isSelf){
        // A non-admin gets a removal-style action only on their own row, as Leave; other
        // participants' rows get no removal item.
        ClickableTextItem(stringResource(R.string.btn_leave),
            false,
            colors.divider
        ) { onRemoveFromExternalChatClicked(participant) }
    }
}

/**
 * Shows a title and a list of arbitrary items, each labelled by its toString(). A tap starts
 * hiding the sheet and reports the tapped item.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun showBottomSheet(
    state: ModalBottomSheetState,
    title: String,
    bottomSheetItems: List<*>,
    onItemSelected: (Any?) -> Unit,
    ) {
    val coroutineScope = rememberCoroutineScope()
    Text(
        text = title,
        modifier = Modifier.fillMaxWidth().padding(LocalCeloDimensions.current.default_space),
        style = LocalCeloTypography.current.h4.copy(color = LocalCeloColors.current.primaryTextColor)
    )

    LazyColumn {
        items(bottomSheetItems) { item ->
            ClickableTextItem(item.toString(), false) {
                // hide() suspends while the sheet animates, so it runs in the remembered scope;
                // onItemSelected is called right away rather than after the sheet has finished
                // hiding.
                coroutineScope.launch { state.hide() }
                onItemSelected(item)
            }
        }
    }

}

/**
 * With no form, draws a one-line consent form prompt; with a form, draws the lock icon beside
 * three lines: patient uid, creator name and signed date.
 */
@Composable
fun ConsentFormContent(
    modifier: Modifier = Modifier,
    form: ConsentForm? = null,
) {
    if (form == null) {
        Row(modifier, verticalAlignment = Alignment.CenterVertically) {
            Image(
                painterResource(id = R.drawable.ic_celolock_32),
                contentDescription = stringResource(R.string.consent_form),
                modifier =
                Modifier
                    .size(LocalCeloDimensions.current.round_corner_radius),
            )
            Text(
                stringResource(R.string.consent_form),
                modifier =
                Modifier.fillMaxWidth().padding(
                    horizontal = LocalCeloDimensions.current.default_space,
                ),
                style = LocalCeloTypography.current.h6.copy(color = LocalCeloColors.current.materialColors.primary)
                )
        }
    } else {
        Row(modifier, verticalAlignment = Alignment.CenterVertically) {
            Image(
                painterResource(id = R.drawable.ic_celolock),
                contentDescription = stringResource(R.string.consent_form),
                modifier = Modifier.size(LocalCeloDimensions.current.file_icon_size_large),
            )
            Column(Modifier, horizontalAlignment = Alignment.Start) {
                // A null uid becomes an empty line, so the three-line layout keeps its shape.
                val patient = form.patientData.uid ?: ""
                Text(
                    patient,
                    modifier = Modifier.fillMaxWidth(),
                    style = LocalCeloTypography.current.body1.copy(color = LocalCeloColors.current.primaryTextColor)
                )

                // Requires form.creator to be non-null; the !! throws a NullPointerException when
                // it is missing.
                val creator = PersonNameFormatter.formatFullName(form.creator!!)
                Text(
                    creator,
                    modifier = Modifier.fillMaxWidth(),
                    style = LocalCeloTypography.current.body1.copy(color = LocalCeloColors.current.secondaryTextColor)
                )

                // The pattern gives day, short month name, four-digit year and 12-hour time with
                // AM/PM; a missing createdOnUtc yields empty text instead of a formatted date.
                val signedOn =
                    form.createdOnUtc?.let {
                        formatDate(
                            it,
                            "dd MMM yyyy h:mm a",
                            null
                        )
                    } ?: ""
                Text(
                    signedOn,
                    modifier = Modifier.fillMaxWidth(),
                    style = LocalCeloTypography.current.body1.copy(color = LocalCeloColors.current.secondaryTextColor)
                )
            }
        }
    }
}

/**
 * Draws the already-a-user hint as one centred text, with the login word in bold.
 */
@Composable
fun StyledHintText(modifier: Modifier = Modifier) {
    val connect = stringResource(R.string.msg_already_a_user)
    val login = stringResource(R.string.btn_login)

    // The outer style sets the hint colour and body2 size for the whole string; the bold span
    // below only adds weight to the login word.
    val style = MaterialTheme.typography.body2.copy(color = colorResource(R.color.hint_text))

    // The login part is shown in bold
    val text = buildAnnotatedString {
        // A literal space separates the hint from the login word.
        append("$connect ")
        withStyle(MaterialTheme.typography.body2.copy(fontWeight = FontWeight.Bold).toSpanStyle()) {
            append(login)
        }
    }

    Text(
        text = text,
        modifier = modifier,
        textAlign = TextAlign.Center,
        style = style
    )
}

/**
 * Draws a surface clipped to rounded corners of 16 percent, filled with card_background, holding
 * one text built from three string resources.
 */
@Composable
fun GradientBackground(modifier: Modifier = Modifier) {
    val create = stringResource(R.string.create)
    val space = stringResource(R.string.space)
    val celo = stringResource(R.string.app_name)

    val shape = RoundedCornerShape(16)
    val background = colorResource(R.color.card_background)

    Surface(
        modifier = modifier.clip(shape),
        shape = shape,
        color = background
    ) {
        // The separator comes from the space string resource, so the text is create, that
        // resource, then the app name, in that order.
        Text(text = "$create$space$celo")
    }
}

/**
 * Shows the team creation form and, once the view model reports a created team, returns its id to
 * the calling activity and closes it.
 */
@Composable
fun CreateTeamScreen(
    modifier: Modifier = Modifier,
    createTeamViewModel: TeamViewModel
) {
    // Scroll state, team name, focus requester and keyboard controller are created here and handed
    // to CreateTeamContent, so they survive recompositions of the content.
    val scrollState = rememberScrollState()
    val teamName = remember { mutableStateOf("") }
    val focusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current
    val activity = LocalContext.current as? Activity
    // Keyed on Unit, so focus is requested once on first composition; this relies on
    // CreateTeamContent attaching focusRequester to a field.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }
    // Reading teamState.value here subscribes this composable, so it recomposes when the view
    // model publishes a new team state.
    val state = createTeamViewModel.teamState.value

    // Returns the created team to the calling activity
    if (state is TeamSuccess) {
        // A null response falls through and keeps the form on screen; only a non-null team ends
        // the screen.
        val team = state.response as Team?
        if (team != null) {
            // The caller reads the new team's id from the extra named extra.team.id.
            val intent = Intent().putExtra("extra.team.id", team.id)
            // activity is null when the context is not an Activity; then no result is set and
            // nothing finishes.
            activity?.setResult(Activity.RESULT_OK, intent)
            activity?.finish()
            // Returning here skips drawing the form during the pass that finishes the activity.
            return
        }
    }

    CeloTheme {
        CreateTeamContent(
            modifier,
            activity,
            createTeamViewModel,
            scrollState,
            teamName,
            focusRequester,
            keyboardController
        )
    }
}

/**
 * Connects PatientDetailsForm to PatientDetailsViewModel: edits are written straight into the view
 * model and Save runs savePatientDetails in a coroutine.
 */
@Composable
fun EditPatientDetailsScreen(
    modifier: Modifier = Modifier,
    editPatientDetailsData: EditPatientDetailsData,
    viewModel: PatientDetailsViewModel,
    onSaveConversationSuccess: (Any) -> Unit,
    onSaveMediaSuccess: (Any) -> Unit,
    onFinishActivity: () -> Unit
) {
    val coroutineScope = rememberCoroutineScope()
    val keyboardController = LocalSoftwareKeyboardController.current
    // Reading loadingState.value makes the form recompose and show the loading state while a save
    // is running.
    val isSaving = viewModel.loadingState.value

    PatientDetailsForm(
        modifier = modifier,
        patientData = viewModel.patient,
        onPatientDataUpdated = { patientData ->
            viewModel.patientState.value = patientData
        },
        isLoading = isSaving,
        onSaveClick = {
            keyboardController?.hide()
            coroutineScope.launch {
                // The two success callbacks are passed through unchanged; the keyboard is hidden
                // before the save coroutine starts.
                viewModel.savePatientDetails(editPatientDetailsData, onSaveConversationSuccess, onSaveMediaSuccess)
            }
        },
        onFinishActivity = onFinishActivity
    )
}

/**
 * Themed wrapper that owns the discard-dialog flag and passes it, with the data and callbacks, to
 * PatientDetailsContent.
 */
@Composable
fun PatientDetailsForm(
    modifier: Modifier = Modifier,
    patientData: PatientData,
    onPatientDataUpdated: (PatientData?) -> Unit,
    isLoading: Boolean,
    onSaveClick: () -> Unit,
    onFinishActivity: () -> Unit
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    // rememberSaveable keeps whether the discard dialog is open across configuration changes,
    // unlike plain remember.
    val showDiscardDialog = rememberSaveable { mutableStateOf(false) }

    CeloTheme {
        PatientDetailsContent(
            modifier,
            keyboardController,
            onFinishActivity,
            isLoading,
            onSaveClick,
            patientData,
            onPatientDataUpdated,
            showDiscardDialog
        )
    }
}

/**
 * Themed screen that offers exitScreen as its way out; ConversationScreen shows it when loading
 * the conversation fails.
 */
@Composable
fun ExitConfirmation(exitScreen: () -> Unit) {
    CeloTheme {
        ExitScreenContent(exitScreen)
    }
}

/**
 * Owns the bottom sheet state and scope for the external chat details and forwards every value and
 * callback, in the order ExternalChatDetailsLayout takes them.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ExternalChatDetailsContent(
    conversationId: String,
    patientData: PatientData,
    internalParticipants: List<Participant>,
    isAdmin: Boolean,
    currentUserId: String,
    isEditable: Boolean,
    participant: Participant?,
    canSecureMessage: Boolean?,
    isUpdating: Boolean,
    dialog: ExternalChatDialog?,
    onDialogDismiss: () -> Unit,
    onConfirmLeaveExternalChatClicked: (String) -> Unit,
    errorMessage: String?,
    onEditExternalChatDetailsClicked: () -> Unit,
    onAddParticipantClicked: () -> Unit,
    onParticipantClicked: (Participant) -> Unit,
    onSecureMessageClicked: (Participant) -> Unit,
    onViewProfileClicked: (Participant) -> Unit,
    onRemoveAdminClicked: (Participant) -> Unit,
    onMakeAdminClicked: (Participant) -> Unit,
    onRemoveFromExternalChatClicked: () -> Unit,
    onConfirmRemoveFromExternalChatClicked: (Participant) -> Unit,
    onLeaveExternalChatClicked: () -> Unit,
    onBottomSheetHidden: () -> Unit,
    exitScreen: () -> Unit
) {
    val coroutineScope = rememberCoroutineScope()
    // The sheet starts hidden; it opens only when something in the layout shows it through
    // sheetState.
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    // The effect re-runs each time the sheet settles on a new value. Because it also runs on first
    // composition while the sheet is Hidden, onBottomSheetHidden is called once when the screen
    // opens.
    LaunchedEffect(sheetState.currentValue) {
        if (sheetState.currentValue == ModalBottomSheetValue.Hidden) {
            onBottomSheetHidden()
        }
    }

    CeloTheme {
        ExternalChatDetailsLayout(
            sheetState,
            dialog,
            onDialogDismiss,
            onConfirmLeaveExternalChatClicked,
            conversationId,
            errorMessage,
            participant,
            currentUserId,
            isAdmin,
            canSecureMessage,
            onSecureMessageClicked,
            onViewProfileClicked,
            onLeaveExternalChatClicked,
            onRemoveFromExternalChatClicked,
            onRemoveAdminClicked,
            coroutineScope,
            onMakeAdminClicked,
            exitScreen,
            isUpdating,
            patientData,
            onEditExternalChatDetailsClicked,
            isEditable,
            internalParticipants,
            onAddParticipantClicked,
            onParticipantClicked,
            onConfirmRemoveFromExternalChatClicked
        )
    }
}

/**
 * Loads one external chat by id and turns its details state into either an exit screen, a finished
 * activity or the details content with callbacks bound to the view model.
 */
@Composable
fun ConversationScreen(
    viewModel: ExternalChatViewModel = viewModel(),
    conversationId: String,
    onDismissClick: (() -> Unit)? = null,
    onLeaveClick: ((String) -> Unit)? = null,
    onBackClick: (() -> Unit)? = null,
    onSelectParticipant: ((Participant) -> Unit)? = null
) {
    // A hard cast, so this composable must be hosted by an Activity; any other context throws a
    // ClassCastException.
    val activity = LocalContext.current as Activity
    // Participants picked in the launched screen are handed to the view model together with this
    // conversation's id.
    val addParticipantsLauncher = rememberLauncherForActivityResult(AddParticipantsContract()) { result ->
        viewModel.onParticipantsAdded(conversationId, result)
    }
    // Keyed on conversationId, so the conversation loads on first composition and again whenever a
    // different id is passed.
    LaunchedEffect(conversationId) {
        viewModel.loadConversation(conversationId)
    }
    DebugLog.debug("got " + viewModel.uiState)
    // ErrorState shows the exit confirmation, ExternalChatDetailsState shows the details or
    // finishes, and any other state draws nothing.
    when (val state = viewModel.detailsState) {
        is ErrorState -> ExitConfirmation(exitScreen = { activity.finish() })
        is ExternalChatDetailsState -> {
            // isToExitScreen finishes the hosting activity from inside composition instead of
            // drawing anything.
            if (state.isToExitScreen) {
                activity.finish()
            } else {
                // selectedParticipant pairs the participant with its can-message flag; when
                // nothing is selected both values below become null.
                val selectedParticipant = state.selectedParticipant
                val participant = selectedParticipant?.first
                val canSecureMessage = selectedParticipant?.second
                // NoInternetException picks the no-connection text and any other value, including
                // no error, picks the generic one; the text is resolved even when no error exists.
                val errorMessage = stringResource(
                    if (state.error is NoInternetException) R.string.no_internet_connection
                    else R.string.something_went_wrong
                )
                val isUpdating = viewModel.isUpdating.value
                // Remembered per onDismissClick, so the lambda passed down keeps its identity
                // across recompositions until the callback itself changes.
                val onEditDetailsClicked: () -> Unit = remember(onDismissClick) {
                    { onDismissClick?.invoke() }
                }
                // Not remembered; it closes the participant actions first, then passes the
                // selected user's id to onLeaveClick when one is given.
                val onSecureMessageClicked: (Participant) -> Unit = { selected ->
                    viewModel.dismissParticipantActions()
                    onLeaveClick?.invoke(selected.userId)
                }
                // Keyed on state so the comparison uses the current currentUserId: the user's own
                // profile calls onBackClick, anyone else goes to onSelectParticipant.
                val onViewProfileClicked: (Participant) -> Unit = remember(state, onBackClick, onSelectParticipant) {
                    { selected ->
                        if (selected.userId == state.currentUserId) {
                            onBackClick?.invoke()
                        } else {
                            onSelectParticipant?.invoke(selected)
                        }
                    }
                }

                // Arguments are positional and must stay in the callee's parameter order; swapping
                // two callbacks of the same type would still compile. removeAdmin, makeAdmin and
                // removeParticipant are bound to this conversationId here.
                ExternalChatDetailsContent(
                    conversationId,
                    state.patientData,
                    state.internalParticipants,
                    state.isAdmin,
                    state.currentUserId,
                    state.isEditable,
                    participant,
                    canSecureMessage,
                    isUpdating,
                    state.dialog,
                    viewModel::dismissDialog,
                    viewModel::leaveConversation,
                    errorMessage,
                    onEditDetailsClicked,
                    { addParticipantsLauncher.launch(state.internalParticipants) },
                    viewModel::selectParticipant,
                    onSecureMessageClicked,
                    onViewProfileClicked,
                    { viewModel.removeAdmin(conversationId, it) },
                    { viewModel.makeAdmin(conversationId, it) },
                    viewModel::showRemoveConfirmation,
                    { viewModel.removeParticipant(conversationId, it) },
                    viewModel::showLeaveConfirmation,
                    viewModel::onBottomSheetHidden,
                    { activity.finish() }
                )
            }
        }
        else -> Unit
    }
}


/**
 * Wraps participantSearchResultItems in a centred LazyColumn and owns its expand flag.
 */
@Composable
fun ParticipantSearchResults(
    modifier: Modifier = Modifier,
    searchQuery: String,
    isSearching: Boolean,
    connectionItems: List<SearchResultItem>,
    colleagues: List<Contact>,
    workspaceDepartments: Map<String, List<Contact>>,
    selectedParticipants: List<Contact>,
    onParticipantSelected: (Contact, Boolean) -> Unit,
) {
    // Plain remember, so the flag is lost when this composable leaves composition or the
    // configuration changes.
    val showAll = remember { mutableStateOf(false) }

    LazyColumn(modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        participantSearchResultItems(
            isSearching,
            connectionItems,
            workspaceDepartments,
            colleagues,
            selectedParticipants,
            onParticipantSelected,
            showAll,
            searchQuery
        )
    }
}


/**
 * Runs a participant search through ParticipantSearchViewModel and shows a loader, an empty view
 * or the grouped results, reporting every state change to the caller.
 */
@Composable
fun IxreRa(
    modifier: Modifier = Modifier,
    viewModel: ParticipantSearchViewModel = hiltViewModel(),
    searchQuery: String,
    preselectedParticipants: List<Participant>,
    onSearchResultUpdated: (UiState) -> Unit,
    selectedParticipants: List<Contact>,
    onParticipantSelected: (Contact, Boolean) -> Unit,
    onShareInviteLinkClicked: () -> Unit
) {
    // Keyed on Unit, so initialize runs once with the first preselected list and query; later
    // changes to either parameter do not reinitialize the view model here.
    LaunchedEffect(Unit) {
        viewModel.initialize(preselectedParticipants, searchQuery)
    }
    // Re-runs whenever uiState changes, so the caller sees each new state, including the first
    // one.
    LaunchedEffect(viewModel.uiState) {
        onSearchResultUpdated(viewModel.uiState)
    }
    Box(modifier.fillMaxSize()) {
        when (val state = viewModel.uiState) {
            // Loading draws a square Lottie animation, progress_size on each side, centred in the
            // Box.
            LoadingState -> LottieLoader(
                Modifier
                    .align(Alignment.Center)
                    .width(dimensionResource(R.dimen.progress_size))
                    .height(dimensionResource(R.dimen.progress_size)),
                "lottie_progress_bar.json"
            )
            // The empty view fills the Box and offers the invite-link action.
            EmptyState -> EmptyConnectionsView(Modifier.fillMaxSize(), onShareInviteLinkClicked)
            is ParticipantSearchResult -> {
                // Remembered per onParticipantSelected, so the results list gets a stable lambda
                // until the caller's callback changes.
                val onSelected: (Contact, Boolean) -> Unit = remember(onParticipantSelected) {
                    { contact, selected -> onParticipantSelected(contact, selected) }
                }
                // The query shown comes from the result state, not the searchQuery parameter, and
                // isSearching is passed as true.
                ParticipantSearchResults(
                    Modifier.fillMaxSize(),
                    state.query,
                    true,
                    state.connectionItems,
                    state.colleagues,
                    state.workspaceDepartments,
                    selectedParticipants,
                    onSelected
                )
            }
            else -> Unit
        }
    }
}

/**
 * Draws one selected participant's avatar; tapping anywhere on it, preselected or not, reports the
 * participant.
 */
@Composable
fun SelectedParticipantItem(
    modifier: Modifier,
    selectedParticipant: SelectedParticipant,
    onParticipantImageClicked: (SelectedParticipant) -> Unit
) {
    // TopEnd alignment places the unselect badge over the avatar's top-right corner.
    Box(
        modifier.clickable { onParticipantImageClicked(selectedParticipant) },
        contentAlignment = Alignment.TopEnd
    ) {
        ParticipantAvatar(
            Modifier.size(LocalCeloDimensions.current.item_profile_size_large),
            selectedParticipant.participant
        )
        // Preselected participants cannot be unselected
        if (!selectedParticipant.isPreselected) {
            Image(
                painterResource(id = R.drawable.ic_unselect),
                contentDescription = "unselect",
                modifier = Modifier.size(20.dp)
            )
        }
    }
}

/**
 * Horizontal strip of selected participant avatars that scrolls to the newest one when the count
 * changes.
 */
@Composable
fun SelectedParticipantsRow(
    modifier: Modifier = Modifier,
    showSelected: Boolean,
    selectedParticipants: List<SelectedParticipant>,
    onParticipantImageClicked: (SelectedParticipant) -> Unit
) {
    val listState = rememberLazyListState()
    // Keyed on size, so adding and removing both trigger a scroll to the last item, and only when
    // showSelected is set and the list is not empty.
    LaunchedEffect(selectedParticipants.size) {
        if (showSelected && selectedParticipants.isNotEmpty()) {
            listState.animateScrollToItem(selectedParticipants.lastIndex)
        }
    }
    LazyRow(
        modifier
            .fillMaxWidth()
            .padding(horizontal = LocalCeloDimensions.current.default_space_0_5x),
        listState
    ) {
        items(selectedParticipants) { selectedParticipant ->
            SelectedParticipantItem(Modifier, selectedParticipant, onParticipantImageClicked)
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun PagedUsersList(
    modifier: Modifier = Modifier,
    pagedUsers: List<SearchResultItem?>
) {
    // The page count lambda reads pagedUsers.size, so the pager follows the list length; each page
    // draws UsersPage for the item at that index.
    val pagerState = rememberPagerState { pagedUsers.size }
    val coroutineScope = rememberCoroutineScope()

    Column(modifier) {
        HorizontalPager(
            pagerState,
            Modifier.animateContentSize().fillMaxSize()
        ) { page ->
            UsersPage(pagedUsers[page])
        }
        // The indicator appears only with two or more pages; its previous and next actions animate
        // one page back or forward from currentPage.
        if (pagerState.pageCount > 1) {
            PagerIndicator(
                Modifier
                    .background(IndicatorBackground)
                    .padding(horizontal = LocalCeloDimensions.current.default_space)
                    .height(48.dp)
                    .fillMaxWidth(),
                pagerState.pageCount,
                pagerState.currentPage,
                { coroutineScope.launch { pagerState.animateScrollToPage(pagerState.currentPage - 1) } },
                { coroutineScope.launch { pagerState.animateScrollToPage(pagerState.currentPage + 1) } }
            )
        }
    }
}
