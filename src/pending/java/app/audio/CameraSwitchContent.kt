/*
 * Renders switch content as a composable lambda. PrimaryCameraViews is used when the stored
 * context field is 0 and SecondaryCameraViews for any other value. The flags passed on are
 * facingCameraProvider with its lowest bit set, run through updateChangedFlags. invoke's own
 * context parameter shadows the field, so the dispatch reads this.context and ignores the incoming
 * value.
 */
package app.audio

import composition.ComposeContext
import composition.RuntimeHelpers
import model.CallController
import screens.SecondaryCameraViews
import ui.UiModifier
import views.PrimaryCameraViews

class CameraSwitchContent(
    val modifier: UiModifier,
    val id: CallController,
    val previewProvider: Boolean,
    val tableProvider: Boolean,
    val flipSurfaceProvider: String,
    val facingCameraProvider: Int,
    val pattern: Int,
    val context: Int,
) : Function2<ComposeContext, Int, Unit> {
    override fun invoke(composer: ComposeContext, context: Int) {
        val bookmarkProvider: Int = RuntimeHelpers.updateChangedFlags(facingCameraProvider or 1)
        when (this.context) {
            0 -> PrimaryCameraViews.switchContent(modifier, id, previewProvider, tableProvider, flipSurfaceProvider, composer, bookmarkProvider, pattern)
            else -> SecondaryCameraViews.switchContent(modifier, id, previewProvider, tableProvider, flipSurfaceProvider, composer, bookmarkProvider, pattern)
        }
    }
}
