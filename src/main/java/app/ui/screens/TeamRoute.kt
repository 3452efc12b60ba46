package app.ui.screens

import app.team.ui.ViewDetailsRoute

/** The team screens' graph routes that the team host navigates to itself. */
enum class TeamRoute(val route: String) {
    /** The workspace list a new team is created in. */
    SELECT_WORKSPACE("selectWorkspace"),

    /** The team's details (the team id comes from the host). */
    VIEW_DETAILS(ViewDetailsRoute.instance.second),
}
