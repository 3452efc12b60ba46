/*
 * Restart lambda that calls one of seven composables again, chosen by `$id`, with the modifier,
 * action callback and default mask it captured. Ids 0 to 5 map to ActionRow, ActionButton,
 * ClickableIcon, ClickableText, ProfileAction and CallButton, and any other id calls
 * WorkspaceButton. The incoming composer is passed through, and its flags argument is ignored.
 */
package app.conversation4

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.ui2.ComposeScreensKt
import app.ui2.ProfileComposables
import app.util4.TeamCallScreens
import app.util4.WorkSpaceScreens
import app.util4.ComposeKt
import app.util4.UiUtils

// Recomposes the composable selected by `$id` with the captured arguments.
public class ScreenContentLambda(
    public val `$modifier`: Modifier,
    public val onAction: () -> Unit,
    public val `$changed`: Int,
    public val `$default`: Int,
    public val `$id`: Int,
) : (Composer, Int) -> Unit {
    public override operator fun invoke(composer: Composer, flags: Int) {
        when (`$id`) {
            // Setting the lowest bit of `$changed` forces this call to recompose rather than skip,
            // and updateChangedFlags turns the captured bits into the form the composable expects;
            // every branch below does the same.
            0 -> ComposeScreensKt.ActionRow(`$modifier`, onAction, composer, updateChangedFlags(`$changed` or 1), `$default`)
            1 -> ComposeScreensKt.ActionButton(`$modifier`, onAction, composer, updateChangedFlags(`$changed` or 1), `$default`)
            2 -> ComposeKt.ClickableIcon(`$modifier`, onAction, composer, updateChangedFlags(`$changed` or 1), `$default`)
            3 -> UiUtils.ClickableText(`$modifier`, onAction, composer, updateChangedFlags(`$changed` or 1), `$default`)
            4 -> ProfileComposables.ProfileAction(`$modifier`, onAction, composer, updateChangedFlags(`$changed` or 1), `$default`)
            5 -> TeamCallScreens.CallButton(`$modifier`, onAction, composer, updateChangedFlags(`$changed` or 1), `$default`)
            else -> WorkSpaceScreens.WorkspaceButton(`$modifier`, onAction, composer, updateChangedFlags(`$changed` or 1), `$default`)
        }
    }
}
