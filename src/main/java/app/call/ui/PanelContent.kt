package app.call.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import kotlin.reflect.KFunction1
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import nz.co.dravonia.app.R
import workspace.onboarding.AddWorkspaceEvent
import workspace.onboarding.AddWorkspaceViewModel
import workspace.onboarding.DelayedLaunchCoroutine
import workspace.onboarding.WorkspaceDescriptionContent
import workspace.onboarding.WorkspaceOptionClick

/**
 * The add-a-workspace panel (AddWorkspaceScreen, app/util4/ScreenComposables.kt), scrolled by
 * [scrollState]: back, the workspace description, and the three ways to add a workspace, create,
 * join by e-mail and join by link. Each reports its AddWorkspaceEvent through [onAction] (the view
 * model's onAction) with WorkspaceOptionClick, kinds 0 to 3 as that class numbers them. While
 * [isLoading] (joining by link; the link option toggles it) the way to join by link shows under it,
 * and the panel scrolls to it (DelayedLaunchCoroutine, in [scope]). [isEnabled] and
 * [addWorkspaceViewModel] are the screen's state flag and view model, which these options don't need.
 */
@Composable
fun PanelContent(
    onAction: KFunction1<AddWorkspaceEvent, Unit>,
    scrollState: ScrollState,
    isEnabled: Boolean,
    isLoading: Boolean,
    addWorkspaceViewModel: AddWorkspaceViewModel,
    scope: CoroutineScope,
) {
    Column(modifier = Modifier.fillMaxSize().verticalScroll(scrollState)) {
        IconButton(onClick = WorkspaceOptionClick(onAction, 0)) {
            Icon(painter = painterResource(R.drawable.abc_ic_ab_back_material), contentDescription = null)
        }
        WorkspaceDescriptionContent()
        TextButton(onClick = WorkspaceOptionClick(onAction, 1)) {
            Text(text = stringResource(R.string.create_a_workspace))
        }
        TextButton(onClick = WorkspaceOptionClick(onAction, 2)) {
            Text(text = stringResource(R.string.join_workspace_via_email))
        }
        TextButton(onClick = WorkspaceOptionClick(onAction, 3)) {
            Text(text = stringResource(R.string.join_workspace_via_link))
        }
        if (isLoading) {
            var offset by remember { mutableStateOf(0f) }
            Text(
                text = stringResource(R.string.join_workspace_via_link_description),
                modifier = Modifier.onGloballyPositioned { offset = it.positionInParent().y },
            )
            LaunchedEffect(offset) { scope.launch { DelayedLaunchCoroutine(scrollState, offset)(this) } }
        }
    }
}
