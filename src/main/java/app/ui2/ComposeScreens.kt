/*
 * Compose screens for participant search, date-of-birth entry, team navigation and in-call
 * controls, each taking state and callbacks from its caller and passing user actions back up.
 * SearchScreen drives CreateChatViewModel through launched effects, reads back its ui state and
 * picks a loading animation, an empty box or SearchResultsContent, which fills a lazy column.
 * DateOfBirthPicker shows a read-only field under a clickable overlay; a tap sets a local flag
 * that composes showDatePickerDialog, which opens a fragment dialog and sends the picked day back
 * as an ISO string that is parsed into the caller's DateFieldState. TeamNavHost either finishes
 * the activity or hosts the team graph with one shared view model, and CallControls wraps the
 * camera control row in a dark bar.
 */
package app.ui2

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.audio.CameraControlsScreen
import app.call.ui.DateSelectionListener
import app.call.ui.SelectableParticipantItem as Colleague
import app.call.ui.SelectableParticipantItem as DepartmentMemberEntity
import app.call.ui.SelectableParticipantItem as SyncDataContact
import app.call.ui.TeamItem as Team
import app.chat.externalchat.TeamChatViewModel
import app.consent.state.ViewState
import app.consent.state.ViewStateEmpty
import app.consent.state.ViewStateLoading
import app.contacts4.CreateChatViewModel
import app.contacts4.fetchUIState
import app.contacts4.getUiState
import app.contacts4.onQueryChanged
import app.contacts.sync.SearchResultsState
import app.contacts4.ParticipantsListContent
import app.lambda.Logger2
import app.team.ui.EditSubmitHandler
import app.team.ui.TeamNavGraph
import app.ui.base.DarkBackground
import app.ui.base.LocalAppColors
import app.ui.base.LocalDimensions
import app.ui.dialog.DatePickerDialogFragment
import app.ui.dialog.dateSelectionListener
import app.ui.screens.ContentBox
import app.ui.screens.LottieFileAnimation
import app.ui.screens.TeamRoute
import app.ui.textfield.DateFieldState
import java.util.Calendar
import java.util.Date
import nz.co.dravonia.app.R
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneOffset

/**
 * Lays out search results in one lazy column. Colleague, DepartmentMemberEntity and
 * SyncDataContact are import aliases of the same SelectableParticipantItem type, so the lists
 * differ only in how the caller grouped them.
 */
@Composable
fun SearchResultsContent(
    modifier: Modifier = Modifier,
    searchQuery: String,
    teams: List<Team>,
    connectionItems: List<SyncDataContact>,
    colleagues: List<Colleague>,
    workspaceDepartments: Map<String, List<DepartmentMemberEntity>>,
    showUnverified: Boolean,
    selectedParticipants: List<SyncDataContact>,
    onParticipantClicked: (SyncDataContact, Boolean) -> Unit,
    onTeamClicked: (Team) -> Unit,
    onUnverifiedViewClicked: () -> Unit,
) {
    // Declared as a val with no writer here, so this value stays false for the life of the
    // composition.
    val incognitoKeyboardEnabled by remember { mutableStateOf(false) }
    LazyColumn(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Called from LazyColumn's non-composable content lambda, so this adds its rows to the
        // lazy list scope rather than emitting composables directly; the click lambdas only
        // forward to the caller's callbacks.
        ParticipantsListContent(
            teams = teams,
            connectionItems = connectionItems,
            workspaceDepartments = workspaceDepartments,
            colleagues = colleagues,
            showUnverified = showUnverified,
            onTeamClicked = onTeamClicked,
            selectedParticipants = selectedParticipants,
            query = searchQuery,
            participantItemClicked = { participant, isParticipantEligibleForAddition ->
                onParticipantClicked(participant, isParticipantEligibleForAddition)
            },
            incognitoKeyboardEnabled = incognitoKeyboardEnabled,
            onUnverifiedViewClicked = {
                onUnverifiedViewClicked()
            }
        )
    }
}

/**
 * Bridges CreateChatViewModel and the caller: the effects below push the query into the view
 * model, and the current ui state both picks what is drawn and is reported back through
 * onSearchResultUpdated.
 */
@Composable
fun SearchScreen(
    modifier: Modifier = Modifier,
    id: String?,
    viewModel: CreateChatViewModel = hiltViewModel(),
    searchQuery: String,
    onSearchResultUpdated: (ViewState) -> Unit,
    onParticipantClicked: (SyncDataContact, Boolean) -> Unit,
    onTeamClicked: (Team) -> Unit,
    onShareInviteLinkClicked: () -> Unit,
    onUnverifiedViewClicked: () -> Unit,
) {
    // Keyed on Unit, so the initial fetch runs once when this screen enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        viewModel.fetchUIState()
    }

    // Re-launched whenever searchQuery or id changes, which cancels the previous run; typing "an"
    // then "ann" sends two queries, and the first is cancelled if it is still running.
    LaunchedEffect(key1 = searchQuery, key2 = id) {
        viewModel.onQueryChanged(searchQuery, id)
    }

    // Keyed on the state value itself, so the caller is told again each time the view model
    // publishes a state that is not equal to the last one.
    LaunchedEffect(viewModel.getUiState()) {
        onSearchResultUpdated(viewModel.getUiState())
    }

    Box(
        modifier = modifier.fillMaxWidth()
    ) {
        // Unknown state types fall to the else branch and leave the box empty.
        when (val baseSearchScreenState = viewModel.getUiState()) {
            //Loading state handling
            is ViewStateLoading -> {
                // Width and height read the same dimension resource, so the progress animation is
                // square and centred.
                LottieFileAnimation(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .width(dimensionResource(2131165419))
                        .height(dimensionResource(2131165419)),
                    lottieFile = "lottie_progress_bar.json",
                )
            }

            //Chat UI to display empty state
            is ViewStateEmpty -> {
                // With no results the box offers the share-invite action instead of a list.
                ContentBox(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = onShareInviteLinkClicked
                )
            }

            is SearchResultsState -> {
                // An empty selectedParticipants list is passed, so no row starts out selected on
                // this screen.
                SearchResultsContent(
                    modifier = Modifier.fillMaxWidth(),
                    searchQuery = baseSearchScreenState.query,
                    teams = baseSearchScreenState.teams,
                    connectionItems = baseSearchScreenState.connections,
                    colleagues = baseSearchScreenState.colleagues,
                    workspaceDepartments = baseSearchScreenState.workspaceDepartments,
                    showUnverified = baseSearchScreenState.showUnverified,
                    selectedParticipants = emptyList(),
                    onParticipantClicked = onParticipantClicked,
                    onTeamClicked = onTeamClicked,
                    onUnverifiedViewClicked = onUnverifiedViewClicked
                )
            }

            else -> {
                //No-op
            }
        }
    }

}

/**
 * Read-only date-of-birth field; the date is only ever changed through the picker dialog. Both the
 * text field's enabled flag and the overlay's click are driven by isError, which defaults to true,
 * so passing false leaves the field disabled and the picker unreachable.
 */
@Composable
fun DateOfBirthPicker(
    modifier: Modifier =  Modifier,
    isError: Boolean = true,
    showActions: Boolean,
    dateFieldState: DateFieldState,
    onDayOfBirthSelected: ((String) -> Unit)? = null,
) {
    Logger2.log("render PatientDateOfBirthPicker")

    val keyboardController = LocalSoftwareKeyboardController.current

    // Local flag that keeps showDatePickerDialog in the composition; it survives recomposition but
    // not leaving the composition.
    var showDatePicker by remember { mutableStateOf(false) }

    Box(modifier = modifier) {
        Column {
            Row {
                val label = dateFieldState.text
                // With showActions true a label of "Date of birth" becomes "Date of birth *".
                val labelSuffix = if (showActions) " *" else ""

                //mark the field as required with a trailing * sign
                val finalLabel = stringResource(R.string.date_of_birth) + labelSuffix

                val showErrors = dateFieldState.showErrors
                Logger2.log("dateFieldState.showErrors $showErrors")

                // onValueChange is empty and readOnly is true, so typing never alters the text;
                // the value always mirrors dateFieldState.text.
                AppTextField(
                    modifier = Modifier.fillMaxWidth(),
                    enabled = isError,
                    value = label,
                    label = finalLabel,
                    onValueChange = {},
                    isError = showErrors,
                    trailingIcon = {
                        Icon(Icons.Filled.DateRange, contentDescription = null)
                    },
                    readOnly = true,
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                    keyboardActions = KeyboardActions(onDone = {
                        keyboardController?.hide()
                    }),
                )
            }

            // Error or hint
            val errorOrHint = dateFieldState.error
            // The message line is drawn only when the state carries an error; a null error adds no
            // space below the field.
            if (errorOrHint != null) {
                Text(
                    text = errorOrHint,
                    modifier = Modifier.padding(start = LocalDimensions.current.paddingMedium),
                    color = LocalAppColors.current.text.error
                )
            }
        }

        // transparent overlay that opens the date picker
        Box(
            modifier = Modifier
                .alpha(0.25f)
                .matchParentSize()
                .clickable(enabled = isError) {
                    // Hides any open soft keyboard first so it does not sit over the dialog.
                    keyboardController?.hide()
                    showDatePicker = true
                }
        )

        // The dialog composable runs only while the flag is true; both callbacks clear it so a
        // later tap can open the picker again.
        if (showDatePicker) {
            // The picked day arrives as LocalDate.toString(), which is ISO text such as
            // "1990-05-12", so LocalDate.parse turns it back into the same date before the caller
            // is told.
            showDatePickerDialog(dateFieldState.date, onDismissed = {
                showDatePicker = false
            }, onDayOfBirthSelected = {
                showDatePicker = false
                dateFieldState.date = LocalDate.parse(it)
                onDayOfBirthSelected?.invoke(it)
            })
        }
    }

}

/**
 * Not a screen of its own: it emits no UI and only opens a DatePickerDialogFragment through the
 * activity's fragment manager when it enters composition.
 */
@Composable
fun showDatePickerDialog(
    date: LocalDate?,
    onDismissed: () -> Unit,
    onDayOfBirthSelected: (String) -> Unit) {
    val currentTimeInMs: Long = System.currentTimeMillis()
    // Wraps the two callbacks for the fragment; a picked LocalDate is turned into its ISO string
    // here.
    val dateSelectionListener = DateSelectionListener(onDismissed) { picked: LocalDate -> onDayOfBirthSelected(picked.toString()) }

    // Safe cast, so under a context that is not a FragmentActivity this is null and no dialog is
    // shown.
    val activity = LocalContext.current as? FragmentActivity

    // Keyed on Unit, so the dialog is shown once per entry into composition; the caller's flag
    // keeps this composable present while the dialog is up, which stops a second dialog on
    // recomposition.
    LaunchedEffect(Unit) {
    activity?.let {
        val fm: FragmentManager? = it.supportFragmentManager
        if (fm != null) {
            //set the date in the calendar, start of the selected day in UTC
            val cal = Calendar.getInstance()
            // A stored date becomes midnight UTC of that day, so 2000-01-01 gives 946684800000 ms;
            // with no date the time captured when this composable ran is used.
            cal.time = Date(
                if (date != null) date.atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli() else currentTimeInMs
            )

            // Passes the initial date together with the current moment as a second Date.
            val dialog =
                DatePickerDialogFragment.newInstance(cal.time, Date())
            dialog.dateSelectionListener = dateSelectionListener
            // Not cancelable, so back presses and outside taps do not close it; it closes through
            // the listener's callbacks.
            dialog.isCancelable = false
            // Shown under a fixed tag in the activity's fragment manager.
            dialog.show(fm, "date-picker-tag")
        }
    }
    }
}

/**
 * Hosts the team navigation graph. One TeamChatViewModel and the route lambdas are created here
 * and handed to every destination the graph builds.
 */
@Composable
fun TeamNavHost(
    modifier: Modifier = Modifier,
    teamId: String?,
    isAdmin: Boolean,
    isReadOnly: Boolean,
    showWorkspaceSelection: Boolean,
    navController: NavHostController,
    navigateToConversation: (String) -> Unit,
    navigateToMyProfile: () -> Unit,
    navigateToTeamMemberProfile: (String) -> Unit,
    navigateToClockOut: (String) -> Unit,
    navigateToCreateNewTeam: (String) -> Unit,
    navigateToUri: (String?) -> Unit,
) {
    // Unchecked cast: the composition must run inside an Activity or this throws
    // ClassCastException.
    val activity = LocalContext.current as Activity
    // Scoped to the nearest ViewModelStoreOwner, so every destination in the graph shares this one
    // instance.
    val teamChatViewModel: TeamChatViewModel = viewModel()
    val onSelectSelectWorkspace: () -> Unit = { navController.navigate(TeamRoute.SELECT_WORKSPACE.route) }
    val onViewDetails: () -> Unit = { navController.navigate(TeamRoute.VIEW_DETAILS.route) }

    // Two submit handlers sharing the nav controller and view model and differing only in their
    // last argument.
    val editGeofenceSubmitOnClick = EditSubmitHandler(navController, teamChatViewModel, 1)
    val editGeofenceSubmitOnClick2 = EditSubmitHandler(navController, teamChatViewModel, 0)
    // Without workspace selection a team id is required; a null or empty id finishes the activity
    // and nothing is hosted.
    if (!showWorkspaceSelection && (teamId == null || teamId.length == 0)) {
        activity.finish()
    } else {
        // The start destination must name a route the graph registers: workspace selection first
        // when enabled, otherwise the team details route.
        NavHost(
            navController = navController,
            startDestination = if (showWorkspaceSelection) "selectWorkspace" else "viewDetails/{team_id}",
            modifier = modifier,
        ) {
            TeamNavGraph(
                navController = navController,
                teamId = teamId,
                teamChatViewModel = teamChatViewModel,
                isAdmin = isAdmin,
                isReadOnly = isReadOnly,
                navigateToConversation = navigateToConversation,
                navigateToMyProfile = navigateToMyProfile,
                navigateToTeamMemberProfile = navigateToTeamMemberProfile,
                onSelectSelectWorkspace = onSelectSelectWorkspace,
                onViewDetails = onViewDetails,
                editGeofenceSubmitOnClick = editGeofenceSubmitOnClick,
                editGeofenceSubmitOnClick2 = editGeofenceSubmitOnClick2,
                navigateToUri = navigateToUri,
                navigateToClockOut = navigateToClockOut,
                activity = activity,
                navigateToCreateNewTeam = navigateToCreateNewTeam,
            )
        }
    }
}

/**
 * Call control bar: all state and click callbacks pass straight through to CameraControlsScreen.
 */
@Composable
fun CallControls(
    modifier: Modifier = Modifier,
    cameraOn: Boolean,
    micEnabled: Boolean,
    muted: Boolean,
    onSwitchAudioOutputClicked: () -> Unit,
    onVideoClicked: () -> Unit,
    onMicClicked: () -> Unit,
    onFlipCameraClicked: () -> Unit,
    onLeaveClicked: () -> Unit,
) {
    // Modifiers apply outside in, so the background covers the padding and the 36dp height is for
    // content inside it; with a paddingSmall of 8dp the bar would be 52dp tall.
    ConstraintLayout(
        modifier = modifier
            .background(DarkBackground, RectangleShape)
            .padding(vertical = LocalDimensions.current.paddingSmall)
            .height(36.dp)
    ) {
        CameraControlsScreen(
            cameraOn = cameraOn,
            micEnabled = micEnabled,
            muted = muted,
            onVideoClicked = onVideoClicked,
            onMicClicked = onMicClicked,
            onFlipCameraClicked = onFlipCameraClicked,
            onSwitchAudioOutputClicked = onSwitchAudioOutputClicked,
            onLeaveClicked = onLeaveClicked,
        )
    }
}
