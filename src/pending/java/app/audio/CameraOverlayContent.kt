/*
 * Renders one of three overlays as a composable lambda, chosen by cameraProfile: 0 uses
 * PrimaryCameraViews, 1 uses SecondaryCameraViews, and any other value uses LabelViews. The field
 * toggleIntervalSeconds carries an OverlayState for profiles 0 and 1 and a String otherwise, and
 * it is cast at dispatch. The label constructor fixes profile 2, while the overlay constructor
 * takes the profile as given. An OverlayState paired with a profile other than 0 or 1 therefore
 * makes the String cast throw.
 */
package app.audio

import composition.ComposeContext
import composition.RuntimeHelpers
import model.OverlayState
import screens.LabelViews
import screens.SecondaryCameraViews
import ui.UiModifier
import views.PrimaryCameraViews

class CameraOverlayContent private constructor(
    val cameraProfile: Int,
    val cameraSelectorProvider: UiModifier,
    val value: Boolean,
    val facingCameraProvider: Boolean,
    val toggleIntervalSeconds: Any?,
    val zoomLevel: Int,
    val lensFacing: Int,
) : Function2<ComposeContext, Int, Unit> {

    /**
     * Stores the label in the shared fourth field and always selects profile 2, the LabelViews
     * branch.
     */
    constructor(
        cameraSelectorProvider: UiModifier,
        value: Boolean,
        label: String,
        facingCameraProvider: Boolean,
        zoomLevel: Int,
        lensFacing: Int,
    ) : this(2, cameraSelectorProvider, value, facingCameraProvider, label, zoomLevel, lensFacing)

    override fun invoke(composer: ComposeContext, surface: Int) {
        // The incoming change flags are ignored; zoomLevel with its lowest bit set goes to
        // updateChangedFlags instead, so zoomLevel 2 becomes 3.
        val fontScale: Int = RuntimeHelpers.updateChangedFlags(zoomLevel or 1)
        when (cameraProfile) {
            0 -> PrimaryCameraViews.overlayContent(cameraSelectorProvider, value, facingCameraProvider, toggleIntervalSeconds as OverlayState, composer, fontScale, lensFacing)
            1 -> SecondaryCameraViews.overlayContent(cameraSelectorProvider, value, facingCameraProvider, toggleIntervalSeconds as OverlayState, composer, fontScale, lensFacing)
            else -> LabelViews.overlayContent(cameraSelectorProvider, value, toggleIntervalSeconds as String, facingCameraProvider, composer, fontScale, lensFacing)
        }
    }

    constructor(
        cameraSelectorProvider: UiModifier,
        value: Boolean,
        facingCameraProvider: Boolean,
        overlay: OverlayState,
        zoomLevel: Int,
        lensFacing: Int,
        cameraProfile: Int,
    ) : this(cameraProfile, cameraSelectorProvider, value, facingCameraProvider, overlay, zoomLevel, lensFacing)
}
