/*
 * Compose pieces for the conversation screens, followed by small byte, thread and text helpers.
 * createConversationScreen takes a view model from Hilt, loads participants once and passes the
 * selected contacts into participantSelectionContent. On continue, that content hands the
 * selection back, and the screen launches CreateConversationContract with it and the protection
 * flag. participantList builds a participant section from AddParticipantButton, one
 * ParticipantItem per participant and an optional leaveExternalChatButton. The dialog composables
 * only forward clicks to the callbacks they are given, so the caller owns any show or hide state.
 */
package app.ui2

import android.os.Looper
import android.widget.TextView
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.Image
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
import androidx.compose.foundation.lazy.items
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.compose.collectAsLazyPagingItems
import app.bytes.HEX_DIGIT_CHARS
import app.consent.state.ViewState
import app.consent.state.ViewStateLoading
import app.lottie.LottieLoader
import app.media6.EditHistory
import app.ixrera.DefaultSearchFilter
import app.ixrera.ParticipantCategoryList
import app.contacts4.IxreRaViewModel
import app.ixrera.IxreRaViewState
import app.theme.DisplayNameColor
import app.theme.LocalCeloColors
import app.theme.LocalCeloDimensions
import app.theme.LocalCeloTypography
import app.theme.fontSizeResource
import app.ui.dialog.CreateConversationContract
import app.ui.profile2.ProfileDetails
import nz.co.dravonia.app.R
import nz.co.dravonia.app.infrastructure.models.Contact
import nz.co.dravonia.app.infrastructure.models.MediaModel
import nz.co.dravonia.app.infrastructure.models.Participant
import nz.co.dravonia.app.infrastructure.models.ParticipantRole
import nz.co.dravonia.app.infrastructure.models.PatientFileDetails
import nz.co.dravonia.app.infrastructure.models.formatFullName
import nz.co.dravonia.app.infrastructure.models.rpc.ForwardedMessageData
import nz.co.dravonia.app.ui.camera.NewMediaPatientData

@Composable
fun AddParticipantButton(
    onAddParticipantClicked: () -> Unit,
) {
    // Padding comes before clickable in the modifier chain, so the padding around the row is not
    // part of the touch area.
    Row(
        modifier = Modifier.padding(
            horizontal = LocalCeloDimensions.current.spacingMedium,
            vertical = LocalCeloDimensions.current.spacingSmall
        ).fillMaxWidth()
            .clickable { onAddParticipantClicked() },
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(R.drawable.ic_person_plus),
            contentDescription = null,
            colorFilter = ColorFilter.tint(LocalCeloColors.current.palette.primary)
        )
        Text(
            text = stringResource(2132017836),
            style = LocalCeloTypography.current.body1
        )
    }
}

@Composable
fun ShowConfirmDialog(
    title: String? = null,
    description: String,
    confirmText: String,
    dismissText: String? = null,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit = {}
) {
    // Both the dismiss button and an outside tap or back press call onDismiss, so the caller has
    // one place to hide the dialog.
    AlertDialog(
        onDismissRequest = {
            onDismiss()
        },
        confirmButton = {
            TextButton(
                onClick = { onConfirm() }
            ) {
                Text(text = confirmText)
            }
        },
        dismissButton = {
            if (dismissText != null) {
                TextButton(
                    onClick = { onDismiss() }
                ) {
                    Text(text = dismissText)
                }
            }
        },
        title = title?.let {
            {
                Text(text = it)
            }
        },
        text = {
            Text(text = description)
        }
    )
}

@Composable
fun ShowAlertDialog(
    title: String = stringResource(R.string.popup_heading_alert),
    description: String = stringResource(R.string.dialog_message_technical_error),
    confirmText: String = stringResource(R.string.action_ok),
    onDismiss: () -> Unit
) {
    // The buttons slot holds one button that calls onDismiss, so a tap on OK and a dismiss request
    // both end up in the same callback. The default texts are read from string resources when the
    // dialog is composed.
    AlertDialog(
        onDismissRequest = {
            onDismiss()
        },
        buttons = {
            TextButton(
                onClick = { onDismiss() }
            ) {
                Text(text = confirmText)
            }
        },
        title = {
            Text(text = title)
        },
        text = {
            Text(text = description)
        }
    )
}

@Composable
fun EditHistoryItem(
    modifier: Modifier = Modifier,
    editHistoryUIO: EditHistory,
) {
    // Both lines use the secondary text colour, taken from the h6 and body1 styles.
    Column(modifier = modifier) {
        Text(
            text = editHistoryUIO.userName,
            style = LocalCeloTypography.current.h6.copy(color = LocalCeloColors.current.textSecondary)
        )
        Text(
            text = editHistoryUIO.formattedDate,
            style = LocalCeloTypography.current.body1.copy(color = LocalCeloColors.current.textSecondary)
        )
    }
}

@Composable
fun leaveExternalChatButton(
    onLeaveExternalChatClicked: () -> Unit
) {
    // Here clickable comes after the padding but before height, so the touch area has the fixed
    // height and excludes the outer padding.
    Row(
        modifier = Modifier.padding(
            horizontal = LocalCeloDimensions.current.spacingMedium,
            vertical = LocalCeloDimensions.current.spacingLarge
        ).clickable { onLeaveExternalChatClicked() }
            .height(dimensionResource(R.dimen.padding_horizontal_chatlist_item))
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon and label both use the palette's destructive colour.
        Image(
            painter = painterResource(R.drawable.ic_clear_all),
            contentDescription = null,
            colorFilter = ColorFilter.tint(LocalCeloColors.current.palette.destructive)
        )
        Spacer(modifier = Modifier.width(LocalCeloDimensions.current.spacingSmall))
        Text(
            text = stringResource(R.string.action_CLEAR_CONVERSATION),
            style = LocalCeloTypography.current.h6.copy(color = LocalCeloColors.current.palette.destructive)
        )
    }
}

@Composable
fun createConversationScreen(
    title: String,
    isAndroidTablet: Boolean,
    patientFileDetails: PatientFileDetails?,
    mediaModel: MediaModel?,
    newMediaPatientData: NewMediaPatientData?,
    forwardedMessageData: ForwardedMessageData?,
    viewState: ViewState,
    expandWorkspaces: (String, Boolean) -> Unit,
    collapseWorkspaces: (String) -> Unit,
    onCreateConversationSuccess: (String) -> Unit,
    onShareInviteLinkClicked: () -> Unit,
    onBackPressed: () -> Unit
) {
    // hiltViewModel returns the view model held by the nearest ViewModelStoreOwner, so
    // recompositions and the list below share the same selection.
    val viewModel: IxreRaViewModel = hiltViewModel()
    // This flag and query are handed to the top bar. participantSelectionContent keeps a separate
    // isSearchActive of its own.
    val isSearchActive = remember {
        mutableStateOf(false)
    }
    // Read only when continue is pressed, and then passed as the protection flag in the contract
    // input.
    val isProtected = remember {
        mutableStateOf(false)
    }
    val query = remember {
        mutableStateOf("")
    }
    // Count of selected participants, read from the current value while composing and passed to
    // the top bar.
    val sIndex = viewModel.selectedParticipants.value.size
    // On a result, the selection is cleared first and the new conversation id is then handed to
    // the caller.
    val launcher = rememberLauncherForActivityResult(CreateConversationContract()) { conversationId ->
        viewModel.clearSelection()
        onCreateConversationSuccess(conversationId)
    }

    // Keyed on Unit, so participants load once when the screen enters composition and not on each
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.loadParticipants()
    }

    Scaffold(
        topBar = {
            CreateConversationTopBar(
                title,
                onBackPressed,
                isSearchActive,
                query,
                isProtected,
                sIndex
            )
        }
    ) { padding ->
        val selectedParticipants = viewModel.selectedParticipants.collectAsState().value
        // selectedParticipants is collected as state inside the scaffold body, so a change
        // recomposes the list and the continue button's enabled state.
        participantSelectionContent(
            modifier = Modifier.padding(padding),
            viewState = viewState,
            searchQuery = query.value,
            selectedParticipants = selectedParticipants,
            onParticipantSelected = { contact, selected -> viewModel.onParticipantSelected(contact, selected) },
            isAndroidTablet = isAndroidTablet,
            expandWorkspaces = expandWorkspaces,
            collapseWorkspaces = collapseWorkspaces,
            onShareInviteLinkClicked = onShareInviteLinkClicked,
            onContinueClick = { participants ->
                launcher.launch(
                    CreateConversationContract.Input(
                        participants,
                        isProtected.value,
                        mediaModel,
                        patientFileDetails,
                        newMediaPatientData,
                        forwardedMessageData
                    )
                )
            }
        )
    }
}

@Composable
fun participantSelectionContent(
    modifier: Modifier,
    viewState: ViewState,
    searchQuery: String,
    selectedParticipants: List<Contact>,
    onParticipantSelected: (Contact, Boolean) -> Unit,
    isAndroidTablet: Boolean,
    expandWorkspaces: (String, Boolean) -> Unit,
    collapseWorkspaces: (String) -> Unit,
    onShareInviteLinkClicked: () -> Unit,
    onContinueClick: (List<Contact>) -> Unit,
) {
    // Set from the tablet search field's focus callback, and used only to hide the continue
    // button.
    val isSearchActive = remember {
        mutableStateOf(false)
    }

    Column(
        modifier = modifier
    ) {
        // weight(1f) gives the list area all the height the button does not use, so the button
        // stays at the bottom.
        Box(
            modifier = Modifier.weight(1f).fillMaxSize(1f)
        ) {
            // On tablets the search view is shown whatever the viewState. On phones a loading
            // state shows the animation, an IxreRaViewState shows the category list, and any other
            // state leaves the box empty.
            if (isAndroidTablet) {
                SearchParticipantsContent(
                    modifier = Modifier.fillMaxSize(1f),
                    searchQuery = searchQuery,
                    searchFilter = DefaultSearchFilter,
                    onSearchFocusChanged = { isSearchActive.value = it },
                    selectedParticipants = selectedParticipants,
                    onParticipantSelected = { contact, selected -> onParticipantSelected(contact, selected) },
                    onShareInviteLinkClicked = onShareInviteLinkClicked
                )
            } else if (viewState == ViewStateLoading) {
                LottieLoader(
                    fileName = "lottie_progress_bar.json",
                    modifier = Modifier.align(Alignment.Center)
                        .width(dimensionResource(2131165419))
                        .height(dimensionResource(2131165419))
                )
            } else if (viewState is IxreRaViewState) {
                // A null pagingData gives null lazyItems to the list.
                val lazyItems = viewState.pagingData?.collectAsLazyPagingItems()
                // onWorkspaceToggled turns the boolean into one of two calls: expandWorkspaces(id,
                // true) when expanding, collapseWorkspaces(id) otherwise.
                ParticipantCategoryList(
                    Modifier,
                    true,
                    selectedParticipants,
                    lazyItems,
                    categories = viewState.categories,
                    expandedCategories = viewState.expandedCategories,
                    onWorkspaceToggled = { workspaceId: String, expand: Boolean ->
                        if (expand) expandWorkspaces(workspaceId, true) else collapseWorkspaces(workspaceId)
                    },
                    onParticipantSelected = { contact, selected -> onParticipantSelected(contact, selected) },
                    emptyContent = {}
                )
            }
        }

        // The continue button is hidden while the search field is focused
        if (isAndroidTablet && !isSearchActive.value || !isAndroidTablet && viewState is IxreRaViewState) {
            // && binds tighter than ||, so on phones the button appears only with an
            // IxreRaViewState, whatever the search focus. It is enabled only while at least one
            // contact is selected, and the list it passes is the one from the latest composition.
            Button(
                onClick = { onContinueClick(selectedParticipants) },
                modifier = Modifier.padding(vertical = LocalCeloDimensions.current.buttonVerticalSpacing)
                    .fillMaxWidth()
                    .padding(LocalCeloDimensions.current.spacingMedium),
                enabled = selectedParticipants.isNotEmpty(),
                elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = colorResource(R.color.white),
                    disabledBackgroundColor = colorResource(R.color.disabled_white)
                )
            ) {
                Text(text = stringResource(R.string.action_continue))
            }
        }
    }
}

@Composable
fun ParticipantItem(
    participant: Participant,
    currentUserId: String,
    onParticipantClicked: (Participant) -> Unit,
) {
    // Avatar, name and verification flags all come from the Contact form of the participant.
    val contact = participant.toContact()
    Row(
        modifier = Modifier
            .fillMaxWidth().clickable { onParticipantClicked(participant) }.padding(
                horizontal = LocalCeloDimensions.current.spacingMedium,
                vertical = LocalCeloDimensions.current.itemVerticalSpacing
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        ProfileAvatar(
            Modifier.size(LocalCeloDimensions.current.avatarSize),
            ProfileDetails(
                contact.profilePic,
                contact.firstName,
                contact.lastName
            ),
            contact.isIdentityVerified,
            contact.isWorkspaceVerified,
            contact.isProfessionVerified
        )
        Spacer(modifier = Modifier.width(dimensionResource(2131165295)))

        // When the row is the current user, the full name is passed as the argument to a format
        // string resource instead of being shown on its own.
        val fullName = if (currentUserId == contact.id) {
            stringResource(R.string.notification_system_removed_user, formatFullName(contact))
        } else {
            formatFullName(contact)
        }
        // Weights 8 and 2 split the width left after the avatar and spacer. The name sits at the
        // start of its part and the admin label at the end of its part.
        Text(
            text = fullName,
            modifier = Modifier.weight(8.0f).wrapContentWidth(Alignment.Start),
            fontSize = fontSizeResource(2131166372),
            style = LocalCeloTypography.current.body1
        )
        Column(
            modifier = Modifier.weight(2.0f).wrapContentWidth(Alignment.End)
        ) {
            // Only administrators get a label. The column stays in place either way, keeping the
            // name's share of the width fixed.
            if (participant.role == ParticipantRole.Administrator) {
                Text(
                    text = stringResource(R.string.profile_participant_admin),
                    style = LocalCeloTypography.current.caption.copy(color = LocalCeloColors.current.textHighlight)
                )
            }
        }
    }
}

@Composable
fun participantList(
    canAddParticipants: Boolean,
    currentUserId: String,
    participants: List<Participant>,
    onAddParticipantClicked: () -> Unit,
    onParticipantClicked: (Participant) -> Unit,
    onLeaveExternalChatClicked: (() -> Unit)?
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(vertical = LocalCeloDimensions.current.spacingMedium)
    ) {
        Text(
            text = stringResource(R.string.profile_participants_list_title),
            modifier = Modifier.padding(
                start = LocalCeloDimensions.current.spacingMedium,
                top = LocalCeloDimensions.current.spacingMedium,
                end = LocalCeloDimensions.current.spacingMedium,
                bottom = LocalCeloDimensions.current.spacingSmall
            ),
            style = LocalCeloTypography.current.body1.copy(fontWeight = FontWeight.SemiBold)
        )
        // The add button sits outside the lazy list, above it, so it does not scroll with the
        // participants.
        if (canAddParticipants) {
            AddParticipantButton(onAddParticipantClicked)
        }

        LazyColumn(
            modifier = Modifier.padding(vertical = LocalCeloDimensions.current.spacingMedium)
        ) {
            items(participants) { participant ->
                ParticipantItem(participant, currentUserId, onParticipantClicked)
            }
            // The leave button is added as the last list item only when a callback is given, so a
            // null callback removes it entirely.
            if (onLeaveExternalChatClicked != null) {
                item {
                    leaveExternalChatButton(onLeaveExternalChatClicked)
                }
            }
        }
    }
}

@Composable
fun ShowText(
    text: CharSequence,
    modifier: Modifier = Modifier
) {
    // factory builds the TextView once, and update sets the text again on recomposition. A
    // CharSequence with spans keeps its styling in a TextView.
    AndroidView(
        factory = { context -> TextView(context) },
        modifier = modifier,
        update = { it.text = text }
    )
}

@Composable
fun displayNameLabel(
    modifier: Modifier = Modifier,
    isCurrentUser: Boolean,
    displayName: String,
    isLoading: Boolean,
) {
    // The fixed 28dp height keeps the label the same size whether the spinner or the text is
    // shown.
    Box(
        modifier = modifier.fillMaxWidth()
            .height(28.dp)
            .padding(horizontal = LocalCeloDimensions.current.spacingMedium)
    ) {
        if (isLoading) {
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center).size(20.dp)
            )
        } else {
            val textModifier = Modifier.align(Alignment.CenterStart)
            val style = LocalCeloTypography.current.caption.copy(color = DisplayNameColor)
            // An empty name is shown as empty text and is not formatted, even for the current
            // user.
            val text = if (isCurrentUser && displayName.isNotEmpty()) {
                stringResource(R.string.notification_system_removed_user, displayName)
            } else {
                displayName
            }
            Text(
                text = text,
                modifier = textModifier,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = style
            )
        }
    }
}

/**
 * Compares byteCount bytes starting at each offset and returns at the first difference. For
 * a=[1,2,3], b=[9,2,3], both offsets 1 and byteCount 2, it compares 2 with 2 and 3 with 3 and
 * returns true. A byteCount of zero or less gives an empty loop and returns true. Indexes past
 * either array end throw from the array access.
 */
fun getRangeEquals(a: ByteArray, aOffset: Int, bOffset: Int, b: ByteArray, byteCount: Int): Boolean {
    for (i in 0 until byteCount) {
        if (a[i + aOffset] != b[i + bOffset]) {
            return false
        }
    }
    return true
}

fun checkMainThread() {
    // check throws IllegalStateException. The message, including the calling thread's name, is
    // built only when the check fails.
    check(Looper.myLooper() == Looper.getMainLooper()) {
        "Expected to be called on the main thread but was " + Thread.currentThread().name
    }
}

fun checkOffsetAndCount(size: Long, offset: Long, byteCount: Long) {
    // or is a bitwise OR and binds tighter than <, so the first test is negative when either value
    // is negative. size - offset < byteCount avoids the overflow that offset + byteCount could
    // hit. For size 10, offset 4 and byteCount 7, 6 < 7 and it throws.
    if (offset or byteCount < 0L || offset > size || size - offset < byteCount) {
        throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$byteCount")
    }
}

// Reads a dimension resource and returns its value in sp
@Composable
fun dimensionSpResource(
    id: Int
): TextUnit {
    // The dp number is reused unchanged as sp, so a 16dp dimension becomes 16sp. Any unit
    // conversion is skipped.
    return dimensionResource(id).value.sp
}

/**
 * toInt sign-extends the byte, and the masks keep only four bits of each half. Byte 0x3A (58)
 * gives indexes 3 and 10. Byte -1 gives -1 after shr 4, and the mask turns that into 15, so both
 * indexes are 15 and never negative.
 */
fun Byte.toHexString(): String {
    val result = charArrayOf(
        HEX_DIGIT_CHARS[this.toInt() shr 4 and 0xf],
        HEX_DIGIT_CHARS[this.toInt() and 0xf]
    )
    return String(result)
}

fun String.applySpanStyleToMatches(
    pattern: String,
    spanStyle: SpanStyle
): AnnotatedString {
    // Create a builder for AnnotatedString with the same text content
    val builder = AnnotatedString.Builder(this)

    // Create a RegEx pattern to find all matches
    val regex = Regex(pattern, RegexOption.IGNORE_CASE)

    // pattern is used as a regular expression, ignoring case, and an invalid pattern throws when
    // the Regex is built. For "Hello hello" and pattern "hello" the matches are 0..4 and 6..10.
    for (match in regex.findAll(this)) {
        // IntRange.last is inclusive while addStyle takes an exclusive end, hence + 1. The ranges
        // 0..4 and 6..10 become spans [0,5) and [6,11). A zero-length match gives an empty span.
        builder.addStyle(
            spanStyle,
            match.range.first,
            match.range.last + 1
        )
    }

    // Build and return the AnnotatedString with applied styles
    return builder.toAnnotatedString()
}
