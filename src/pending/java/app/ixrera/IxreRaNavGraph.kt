/*
 * Registers a participant selection destination on a navigation graph and provides a click router
 * for text. IxreRaNavGraph adds one composable route with two optional query arguments and a deep
 * link, and renders IxreRaRoute.Content with the stored callbacks and shared selection state.
 * TextClickHandler checks the clicked offset against the current text value and dispatches to one
 * of two callbacks.
 */
package app.ixrera

import androidx.compose.runtime.MutableState
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.wrappers.Option
import nz.co.dravonia.app.infrastructure.utils.ClickableTextUtils

class IxreRaNavGraph(
        private val onBack: () -> Unit,
        private val onNavigate: (Int) -> Unit,
        private val selectedState: MutableState<Option<ParticipantInfo?>>
) : (NavGraphBuilder) -> Unit {
    override fun invoke(builder: NavGraphBuilder) {
        // Both query placeholders must match the argument names listed below, or those arguments
        // are not filled from the route.
        builder.composable(
                route = "ixreRa?pre_selected_participant={pre_selected_participant}&show_random_suggestion={show_random_suggestion}",
                arguments = listOf(
                        navArgument("pre_selected_participant", ItemFunction.NAV_TYPE_FIRST),
                        navArgument("show_random_suggestion", ItemFunction.NAV_TYPE_SECOND)
                ),
                deepLinks = listOf(IxreRaRoute.route),
                content = {
                    IxreRaRoute.Content(
                        onBack = onBack,
                        onNavigate = onNavigate,
                        selectedState = selectedState
                    )
                }
        )
    }
}

// Routes a click at a text offset to onClick when something clickable is there, else to onOtherClick
class TextClickHandler(
        private val onOtherClick: (() -> Unit)?,
        private val text: MutableState<Z0.g_2>,
        private val onClick: (Int) -> Unit
) : (Int) -> Unit {
    override fun invoke(offset: Int) {
        // A non-null target means the offset falls on a clickable span, so the raw offset goes to
        // onClick.
        if (ClickableTextUtils.findClickTarget(text.value, offset) != null) {
            onClick(offset)
        } else if (onOtherClick != null) {
            // When no target is found and onOtherClick is null, the click is ignored.
            onOtherClick.invoke()
        }
    }
}
