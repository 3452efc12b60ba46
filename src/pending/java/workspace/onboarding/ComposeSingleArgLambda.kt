/*
 * Draws ScreenComposables.ResourceText for one text resource, ignoring the incoming flags and
 * passing the stored changed value with its lowest bit set.
 */
package workspace.onboarding

import app.util4.ScreenComposables
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class ComposeSingleArgLambda(
    private val textRes: Int,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedFlags: Int) {
        ScreenComposables.ResourceText(textRes, composer, updateChangedFlags(changed or 1))
    }
}
