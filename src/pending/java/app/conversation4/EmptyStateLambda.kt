/*
 * Composable lambda with two variants chosen by `$id`, exposed as the plain and withIcon
 * singletons. Id 0 draws UiUtils.EmptyState, and any other id draws an Image from a drawable
 * resource, with a string resource as its content description.
 */
package app.conversation4

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composer
import app.resources.PainterResources
import app.ui2.ComposeResources
import app.util4.UiUtils

public class EmptyStateLambda(
    public val `$id`: Int,
) : (Composer, Int) -> Unit {
    public override operator fun invoke(composer: Composer, flags: Int) {
        // Nothing to redraw when the inputs are unchanged and skipping is allowed.
        if ((flags and 11) == 2 && composer.skipping) {
            // Skipping to the group end keeps the composer's group structure consistent when this
            // call draws nothing.
            composer.skipToGroupEnd()
            return
        }
        when (`$id`) {
            0 -> UiUtils.EmptyState(composer, 0)
            else -> Image(
                PainterResources.painterResource(2131231084, composer),
                ComposeResources.stringResource(2132017562, composer),
                null,
                null,
                null,
                0.0F,
                null,
                composer,
                8,
                124,
            )
        }
    }

    public companion object {
        public val plain: EmptyStateLambda = EmptyStateLambda(0)

        public val withIcon: EmptyStateLambda = EmptyStateLambda(1)
    }
}
