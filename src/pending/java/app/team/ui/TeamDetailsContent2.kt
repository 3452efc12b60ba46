/*
 * Draws the team details screen through explicit Composer calls, as a function of a composer and
 * changed flags; invoke only forwards to renderContent, which branches on mode. Mode 0 builds a
 * nav controller and an activity-result launcher, then gives TeamNavHost the title, the three
 * display flags and the activity callbacks. Any other mode calls AppTheme with a new mode-0
 * instance of this class, so the themed path draws exactly the mode-0 screen inside the theme.
 */
package app.team.ui

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.navigation.NavDestination
import androidx.navigation.Navigator
import androidx.navigation.compose.rememberNavController
import app.actions.IndexedAction
import app.launcher.LaunchAction
import app.screens.TeamNavHost
import app.theme.AppTheme
import nz.co.dravonia.app.ui.team.TeamDetailsActivity

class TeamDetailsContent2(
    private val activity: TeamDetailsActivity,
    private val teamName: String,
    private val showHeader: Boolean,
    private val showActions: Boolean,
    private val showBadge: Boolean,
    private val mode: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        renderContent(composer, changed)
    }

    // Mode 0 draws the team screen itself, any other mode wraps mode 0 in the app theme.
    fun renderContent(composer: Composer, changed: Int) { when (mode) {
    0 -> {
        // An empty navigator array adds no navigators beyond those rememberNavController sets up
        // itself.
        val navController = rememberNavController(emptyArray<Navigator<out NavDestination>>(), composer)
        // Results from this launcher go to TeamDetailsHandler with index 4; the same launcher is
        // then handed to LaunchAction below.
        val launcher = rememberLauncherForActivityResult(c.d_2(), TeamDetailsHandler(activity, 4), composer, 8)
        // Handler indexes 0 to 3 fill four separate callback slots of TeamNavHost, between
        // IndexedAction and LaunchAction, so the argument order decides which activity action each
        // screen event reaches.
        TeamNavHost(
            null,
            teamName,
            showHeader,
            showActions,
            showBadge,
            navController,
            TeamDetailsHandler(activity, 0),
            IndexedAction(18, activity),
            TeamDetailsHandler(activity, 1),
            TeamDetailsHandler(activity, 2),
            LaunchAction(1, activity, launcher),
            TeamDetailsHandler(activity, 3),
            composer,
            262144,
            0,
            1
        )
    }
    else -> AppTheme(
            false,
            composableLambda(
                composer,
                -621581833,
                true,
                TeamDetailsContent2(activity, teamName, showHeader, showActions, showBadge, 0)
            ),
            composer,
            48,
            1
        )
    } }
}
