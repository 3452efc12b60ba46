/*
 * Builds Compose UI pieces for picking items and workspaces, a clickable banner and a call
 * participant card, plus a binary search over sorted integers. Workspace data flows one way.
 * WorkSpaceRoute obtains a Hilt view model, starts a one-time load, and reads its list and loading
 * flag. It hands them to WorkSpaceSelectionScreen, which owns the selected index and passes it,
 * with its setter, into WorkspaceListContent. Selection state in both pickers lives in remembered
 * Compose state, so it survives recomposition but starts again from its initial value when the
 * composable leaves the composition.
 */
package app.util4

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import app.chat.externalchat.UserStateViewModel
import app.chat.externalchat.TeamLoad
import app.team.ui.WorkspaceListContent
import app.team.ui.TeamLoadCoroutine
import app.conversation4.SettingsButtonContent
import app.audio.MediaCardContent
import call.model.VideoCallParticipant
import app.logging.AppLogger

/**
 * The field shows the first element of the chosen pair, and the dropdown lists the second element
 * of every pair. A tap anywhere on the field opens the menu.
 */
@Composable
fun ItemSelector(
    modifier: Modifier = Modifier,
    itemList: List<Pair<String?, String?>>,
    selectedIndex: Int,
    onItemSelected: (Int) -> Unit
) {
    // This local copy shadows the parameter and is reset whenever the caller passes a different
    // selectedIndex, so the label follows a tap at once, even before the caller supplies the new
    // index.
    var selectedIndex by remember(selectedIndex) { mutableStateOf(selectedIndex) }
    var expanded by remember { mutableStateOf(false) }
    Column(modifier) {
        // getOrNull keeps an out-of-range index, such as -1 or any index into an empty list, from
        // throwing; the label then falls back to an empty string.
        val selectedItem = itemList.getOrNull(selectedIndex)
        val selectLabel = selectedItem?.first ?: ""
        showLabeledInputField(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { expanded = true },
            false,
            content = selectLabel,
            label = stringResource(id = R.string.item_selector_hint)
        )
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false },
            modifier = Modifier.fillMaxWidth()
        ) {
            // The first element of each pair is ignored here, so the menu text and the field label
            // come from different halves of the pair.
            itemList.forEachIndexed { index, (_, title) ->
                DropdownMenuItem(
                    modifier = Modifier.padding(start = 10.dp, end = 10.dp),
                    onClick = {
                        selectedIndex = index
                        expanded = false
                        onItemSelected(index)
                    }
                ) {
                    Text(text = title ?: "")
                }
            }
        }
    }
}

@Composable
fun WorkSpaceSelectionScreen(
    modifier: Modifier = Modifier,
    workSpaceList: List<TeamLoad>,
    showProgress: Boolean,
    navigateToAddTeamMember: (Int) -> Unit,
    onBackPressed: () -> Unit,
) {
    // -1 means nothing is chosen yet; isSelected becomes true once any row index is set, and that
    // flag enables submit in the list content.
    val (selectedIndex, onSelectedIndexChange) = remember { mutableStateOf(-1) }
    val isSelected = remember(selectedIndex) { selectedIndex != -1 }

    Scaffold(
        topBar = {
            SettingsButtonContent(onBackPressed = onBackPressed)
        },
        content = {
            WorkspaceListContent(
                showProgress = showProgress,
                modifier = modifier,
                isSubmitEnabled = isSelected,
                workSpaceList = workSpaceList,
                selectedIndex = selectedIndex,
                onItemSelected = onSelectedIndexChange,
                navigateToAddTeamMember = navigateToAddTeamMember
            )
        },
    )
}

@Composable
fun WorkSpaceRoute(
    modifier: Modifier = Modifier,
    navigateToAddTeamMember: (Int) -> Unit,
    onBackPressed: () -> Unit,
) {
    val viewModel: UserStateViewModel = hiltViewModel()
    // Keyed on Unit, the load runs once each time this route enters composition, not on every
    // recomposition.
    LaunchedEffect(key1 = Unit, block = {
        TeamLoadCoroutine(viewModel = viewModel)
    })

    // Both values are read on each recomposition and passed down unchanged, so the screen holds no
    // copy of the list.
    val workSpaceList = viewModel.userState.value
    val showProgress = viewModel.isLoading.value
    WorkSpaceSelectionScreen(
        modifier = modifier,
        workSpaceList = workSpaceList,
        showProgress = showProgress,
        navigateToAddTeamMember = navigateToAddTeamMember,
        onBackPressed = onBackPressed,
    )
}

@Composable
fun UnverifiedBanner(
    modifier: Modifier = Modifier,
    onUnverifiedViewClicked: () -> Unit,
) {
    Column(
        modifier = modifier.fillMaxWidth()
    ) {
        // The click is attached to the whole row, so taps on the text and both icons all trigger
        // the callback.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onUnverifiedViewClicked() }
                .padding(appDimens().paddingMedium),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With weight 0.33 against the text column's 1.0, this icon takes about a quarter
            // (0.33 / 1.33) of the width left after the fixed-size chevron.
            Image(
                painter = painterResource(id = R.drawable.unverified),
                contentDescription = stringResource(id = R.string.icon_description),
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(end = appDimens().paddingSmall)
                    .weight(0.33f)
            )
            Column(modifier = Modifier.fillMaxWidth().weight(1.0f)) {
                Text(
                    text = stringResource(id = R.string.unverified_banner_title),
                    style = appTypography().title.copy(color = appColors().textPrimary)
                )
                Text(
                    text = stringResource(id = R.string.unverified_banner_message),
                    style = appTypography().body.copy(color = appColors().textSecondary)
                )
                // This line is styled bold in the accent colour, but it has no click of its own
                // and relies on the row's handler.
                Text(
                    text = stringResource(id = R.string.unverified_banner_action),
                    style = appTypography().body.copy(
                        color = appColors().palette.accent,
                        fontWeight = FontWeight.Bold
                    )
                )
            }
            Image(
                painter = painterResource(id = R.drawable.ic_menu_right),
                contentDescription = stringResource(id = R.string.icon_description),
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(start = appDimens().paddingSmall)
                    .size(appDimens().iconSize)
            )
        }
    }
}

@Composable
fun VideoCallParticipant(
    modifier: Modifier = Modifier,
    participant: VideoCallParticipant?,
    otherParticipant: VideoCallParticipant?,
    isSelected: Boolean,
    title: String?,
    isTalking: Boolean,
    isHidden: Boolean
) {
    // This runs on every recomposition; a null participant logs the text null for each field.
    AppLogger.log("VideoCallScreen participant = ${participant?.userId} ${participant?.firstName} ${participant?.isCameraOn}")
    // Actions show only when the card is not hidden and has a title; a null or empty title hides
    // them.
    val showActions = !isHidden && !title.isNullOrEmpty()
    val modifier1 = modifier.fillMaxWidth()
    ConstraintLayout(modifier = modifier1) {
        MediaCardContent(
            participant = participant,
            otherParticipant = otherParticipant,
            showActions = showActions,
            title = title,
            isTalking = isTalking,
            isSelected = isSelected
        )
    }
}

/**
 * Returns the index of the segment that contains the byte at [pos],
 * searching the sorted directory of cumulative segment end offsets.
 */
fun Cf.z_2.segment(pos: Int): Int {
    // Searches g for pos + 1 across indices 0 to e.size - 1, so g must be sorted ascending and
    // hold at least e.size entries. Example with g = [3, 7, 10] and pos = 5, giving value 6: mid 1
    // holds 7 > 6, so high = 0; mid 0 holds 3 < 6, so low = 1; the loop ends and 1 is returned.
    // With pos = 2, the exact match at index 0 returns 0.
    val value = pos + 1
    var low = 0
    var high = e.size - 1
    while (low <= high) {
        // ushr halves the sum as unsigned, so mid stays correct even if low + high exceeds
        // Int.MAX_VALUE.
        val mid = (low + high) ushr 1
        val midValue = g[mid]
        if (midValue < value) {
            low = mid + 1
        } else if (midValue > value) {
            high = mid - 1
        } else {
            return mid
        }
    }
    // Not found: encoded insertion point, turned back into the insertion point
    val index = -low - 1
    // inv() gives -index - 1, which equals low, so a miss always returns a value from 0 to e.size;
    // when e.size is 0 the loop never runs and 0 is returned.
    return index.inv()
}
