/*
 * A callable taking a Composer that draws ScreenComposables.ActionCard with the stored title,
 * description, label, image and click handler.
 */
package workspace.onboarding

import E0.k_2
import app.util4.ScreenComposables
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class ComposeContentLambda(
    private val titleRes: Int,
    private val descriptionRes: Int,
    private val labelRes: Int,
    private val image: k_2,
    private val onClick: () -> Unit,
    private val changed: Int,
    private val defaults: Int,
) : (Composer, Int) -> Unit {
    /**
     * The incoming changedFlags is ignored. The stored changed value, with its lowest bit set,
     * goes through updateChangedFlags, and defaults passes through unchanged.
     */
    override fun invoke(composer: Composer, changedFlags: Int) {
        ScreenComposables.ActionCard(
            titleRes,
            descriptionRes,
            labelRes,
            image,
            onClick,
            composer,
            updateChangedFlags(changed or 1),
            defaults,
        )
    }
}
