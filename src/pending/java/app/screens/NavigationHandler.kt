/*
 * Acts on a navigation controller by kind. Kind 0 sets u, calls B and returns the result of b.c_2.
 * Kind 1 fills in an options object passed as the argument. Every other kind treats the argument
 * as a String and navigates with it.
 */
package app.screens

import app.team.ui.AddTeamMemberRoute
import app.team.ui.ViewGenericDetailsRoute
import app.ui2.ExternalChatScreens
import w2.J_2
import w2.M_2
import w2.Z_2

class NavigationHandler(
    val navController: J_2,
    val kind: Int,
) : (Any?) -> Any {
    override fun invoke(value: Any?): Any {
        return when (kind) {
            0 -> {
                navController.u = true
                navController.B()
                b.c_2(8, navController)
            }
            1 -> {
                // Pop up to the graph's start destination, keeping single top and restoring state.
                val options = value as M_2
                options.d = R0.k_2.h(navController.i()).j
                val popUpTo = Z_2()
                popUpTo.a = true
                options.e = popUpTo.a
                options.b = true
                options.c = true
                Unit
            }
            else -> {
                // The cast picks the String overload below, so a value that is not a String throws
                // ClassCastException here before any navigation happens.
                invoke(value as String)
                Unit
            }
        }
    }

    fun invoke(value: String) {
        when (kind) {
            // Kind 2 opens AddTeamMemberRoute; every other kind opens ViewGenericDetailsRoute with
            // a team_id pair built from the value and passed through c6.y_2.x.
            2 -> ExternalChatScreens.navigateDefault(
                navController,
                AddTeamMemberRoute.instance,
                value,
                4,
            )
            else -> ExternalChatScreens.navigate(
                navController,
                ViewGenericDetailsRoute.instance,
                value,
                c6.y_2.x(Pair("team_id", value)),
            )
        }
    }
}
