/*
 * Jetpack Compose screens and small layout pieces that take colours, type and spacing from
 * composition locals and pass state down to child composables. The workspace screen turns a view
 * model's state flow into loading and enabled flags for a panel. The team editor keeps the edited
 * name and description in remembered state, works out whether they differ from the values passed
 * in, and sends back presses to a discard dialog when they do. The rest lay out single rows or
 * cards from strings and resource ids, and a ProducerScope extension sends to a channel without
 * suspending.
 */
package app.util4

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import app.call.ui.PanelContent
import app.call.ui.TitleWithSubtitleItem
import app.functions.QuaternaryFunction
import app.team.ui.EditTeamContent
import app.team.ui.EditTeamTopBar
import app.theme.AppTheme
import app.ui.conversation.LocalAppColors
import app.ui.conversation.LocalAppDimensions
import app.ui.conversation.LocalAppTypography
import app.ui2.ProfileAvatar
import workspace.onboarding.AddWorkspaceViewModel
import workspace.onboarding.AddWorkspaceState
import workspace.onboarding.onAction
import app.consent.state.ViewState
import kotlinx.coroutines.channels.ProducerScope

@Composable
fun AddWorkspaceScreen(addWorkspaceViewModel: AddWorkspaceViewModel) {
    val onAction = addWorkspaceViewModel::onAction
    val scope = rememberCoroutineScope()
    val scrollState = rememberScrollState()
    // collectAsState recomposes this function on every emission, so the flags below are re-read
    // from the latest state each time.
    val viewState = addWorkspaceViewModel.stateFlow.collectAsState()
    var isLoading = false
    var isEnabled = false
    val value = viewState.value
    // Any state that is not an AddWorkspaceState leaves both flags false, so the panel shows as
    // idle and disabled.
    if (value is AddWorkspaceState) {
        isLoading = value.isJoining
        isEnabled = value.isEnabled
    }
    AppTheme {
        PanelContent(
            onAction,
            scrollState,
            isEnabled,
            isLoading,
            addWorkspaceViewModel,
            scope
        )
    }
}

@Composable
fun IconTextRow(
    modifier: Modifier = Modifier,
    text: String,
) {
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        Text(
            text = text,
            modifier = Modifier.weight(1.0f, fill = false),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = LocalAppTypography.current.body.copy(color = LocalAppColors.current.palette.content)
        )
        Spacer(Modifier.width(LocalAppDimensions.current.smallSpacing))
        Image(
            painter = painterResource(2131231081),
            contentDescription = stringResource(2132018945),
            colorFilter = ColorFilter.tint(LocalAppColors.current.palette.content)
        )
    }
}

@Composable
fun EditTeamScreen(
    teamId: String,
    teamName: String,
    teamDescription: String,
    onSaveClick: QuaternaryFunction,
    onBackPressed: () -> Unit,
) {
    val nameState = remember {
        mutableStateOf(teamName)
    }
    val teamDescriptionState = remember {
        mutableStateOf(teamDescription)
    }
    // Last saved values, compared against the edited ones
    var savedName = teamName
    var savedDescription = teamDescription
    val currentName = nameState.value
    val currentDescription = teamDescriptionState.value
    // Keyed on both edited values, so the flag is rebuilt whenever either changes; for example,
    // teamName "A" edited to "AB" gives true, and editing back to "A" gives false again.
    val hasChanges = remember(currentName, currentDescription) {
        mutableStateOf(nameState.value != savedName || teamDescriptionState.value != savedDescription)
    }
    val isSaving = remember { mutableStateOf(false) }
    val showDiscardDialog = remember { mutableStateOf(false) }
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    val scope = rememberCoroutineScope()
    // The lambda reads hasChanges.value when it runs rather than when it is created, so it always
    // acts on the current comparison.
    val onBack = remember(hasChanges, onBackPressed) {
        {
            if (hasChanges.value) {
                showDiscardDialog.value = true
            } else {
                onBackPressed()
            }
        }
    }
    // Enabled unconditionally, so every system back press goes through onBack instead of straight
    // to the caller.
    BackHandler(true, onBack)
    Scaffold(
        topBar = {
            EditTeamTopBar(
                hasChanges,
                onBackPressed,
                showDiscardDialog,
                isSaving,
                scope,
                focusManager,
                onSaveClick,
                teamId,
                nameState,
                teamDescriptionState,
                savedName,
                savedDescription
            )
        }
    ) {
        // The content gets the original teamName and teamDescription, while the top bar gets the
        // saved copies and the shared editable states.
        EditTeamContent(
            showDiscardDialog,
            onBackPressed,
            isSaving,
            teamName,
            teamDescription,
            focusRequester,
            nameState,
            teamDescriptionState
        )
    }
}

@Composable
fun TitleWithSubtitle(
    modifier: Modifier = Modifier,
    titleWithSubtitleItem: TitleWithSubtitleItem,
) {
    val colors = LocalAppColors.current
    val dimensions = LocalAppDimensions.current
    Column(
        modifier
            .fillMaxWidth()
            .background(colors.palette.surface)
            .padding(horizontal = dimensions.horizontalPadding, vertical = dimensions.verticalPadding)
    ) {
        Text(
            text = titleWithSubtitleItem.title,
            inlineContent = titleWithSubtitleItem.titleInlineContent,
            style = LocalAppTypography.current.title.copy(color = LocalAppColors.current.primaryText)
        )
        val subtitle = titleWithSubtitleItem.subtitle
        // The title is always drawn; the subtitle row and its inline content appear only when a
        // subtitle is present.
        if (subtitle != null) {
            Text(
                text = subtitle,
                modifier = Modifier.fillMaxWidth(),
                inlineContent = titleWithSubtitleItem.subtitleInlineContent,
                style = LocalAppTypography.current.subtitle.copy(color = LocalAppColors.current.secondaryText)
            )
        }
    }
}

@Composable
fun LabeledDetailRow(
    modifier: Modifier,
    imageUrl: String?,
    thumbnailUrl: String?,
    displayName: String,
    initials: String?,
    placeholderRes: Int?,
) {
    val dimensions = LocalAppDimensions.current
    // The caller's modifier comes first, so any size or click it sets applies outside this
    // padding.
    Row(modifier.padding(horizontal = dimensions.horizontalPadding, vertical = dimensions.verticalPadding)) {
        // The avatar has a fixed size from the theme; which of initials, imageUrl, thumbnailUrl or
        // placeholderRes it shows is decided inside ProfileAvatar.
        ProfileAvatar(
            Modifier.size(LocalAppDimensions.current.avatarSize),
            initials,
            imageUrl,
            thumbnailUrl,
            placeholderRes
        )
        Spacer(Modifier.width(LocalAppDimensions.current.horizontalPadding))
        Text(
            text = displayName,
            modifier = Modifier.weight(1.0f).alignByBaseline(),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = LocalAppTypography.current.title.copy(
                color = LocalAppColors.current.primaryText,
                fontWeight = FontWeight.Medium
            )
        )
    }
}

@Composable
fun ActionCard(
    iconRes: Int,
    titleRes: Int,
    iconRes2: Int,
    colorFilter: ColorFilter? = null,
    onClick: () -> Unit,
) {
    // Remembered per onClick, so clickable gets the same lambda instance until the caller passes a
    // new one.
    val onClickLambda = remember(onClick) { { onClick() } }
    Box(
        Modifier
            .fillMaxWidth()
            .clickable(onClick = onClickLambda)
            .padding(vertical = dimensionResource(2131165291))
    ) {
        Row(
            Modifier
                .align(Alignment.CenterStart)
                .padding(end = dimensionResource(2131165301)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The leading icon has no content description, so accessibility services read only the
            // title text.
            Image(painterResource(iconRes), null)
            Spacer(Modifier.width(dimensionResource(2131165291)))
            Text(stringResource(titleRes))
        }
        Image(
            painter = painterResource(iconRes2),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .width(dimensionResource(2131165301)),
            colorFilter = colorFilter
        )
    }
}

@Composable
fun ResourceText(stringRes: Int) {
    Text(
        text = stringResource(stringRes),
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = dimensionResource(2131165300)),
        fontWeight = FontWeight.SemiBold
    )
}

// Offers the value to the channel, treating any failure (e.g. a closed channel) as not offered
fun <E> ProducerScope<E>.safeOffer(value: E) {
    // trySend never suspends, and any exception it throws is caught by runCatching, so the call
    // returns normally in every case.
    runCatching { trySend(value).isSuccess }.getOrDefault(false)
}
