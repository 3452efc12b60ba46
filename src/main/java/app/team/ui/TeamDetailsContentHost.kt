package app.team.ui

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.compose.rememberNavController
import app.ui2.TeamNavHost
import app.theme.AppTheme
import nz.co.dravonia.app.ui.team.TeamDetailsActivity
import nz.co.dravonia.app.ui.team.create.CreateTeamActivity

/**
 * The team details screen as the activity's content, so the themed branch can pass a mode-0 copy's
 * content as its content. The pending TeamDetailsContent2 is this content as
 * decompiled composer code.
 */
class TeamDetailsContentHost(
    private val activity: TeamDetailsActivity,
    private val teamName: String?,
    private val showHeader: Boolean,
    private val showActions: Boolean,
    private val showBadge: Boolean,
    private val mode: Int,
) {
    /** The activity's content. */
    val content: @Composable () -> Unit = { renderContent() }

    // Mode 0 draws the team screen itself, any other mode wraps mode 0 in the app theme.
    @Composable
    fun renderContent() { when (mode) {
    0 -> {
        // Remembered by the composer, so recompositions reuse the same controller.
        val navController = rememberNavController()
        // Remembered before TeamNavHost is built so that LaunchAction can start it; results go to
        // the handler created with 4.
        val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult(), TeamDetailsHandler(activity, 4))
        TeamNavHost(
            Modifier,
            teamName,
            showHeader,
            showActions,
            showBadge,
            navController,
            TeamDetailsHandler(activity, 0),
            { activity.navigator.openProfile(activity) },
            TeamDetailsHandler(activity, 1),
            TeamDetailsHandler(activity, 2),
            { workspaceId: String -> launcher.launch(CreateTeamActivity.TOOLBAR_DEFAULTS.createTeamIntent(activity, workspaceId)) },
            TeamDetailsHandler(activity, 3),
        )
    }
    else -> AppTheme(
            false,
            TeamDetailsContentHost(activity, teamName, showHeader, showActions, showBadge, 0).content,
        )
    } }
}
