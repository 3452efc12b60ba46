/*
 * Forwards its stored modifier, value, state and callbacks unchanged to ControlBar.render as a
 * composable lambda. It ignores the change flags passed to invoke and sends flags derived from id
 * instead.
 */
package app.audio

import components.ControlBar
import composition.ComposeContext
import composition.RuntimeHelpers
import model.ControlsState
import ui.UiModifier

class CameraControlsWrapper(
    val modifier: UiModifier,
    val contextBundle: Float,
    val contextPack: ControlsState,
    val capabilityKey: Function0<Unit>,
    val updateCapabilityKey: Function0<Unit>,
    val onClickSettings: Function0<Unit>,
    val onClickSharing: Function0<Unit>,
    val context: Function0<Unit>,
    val id: Int,
    val pattern: Int,
) : Function2<ComposeContext, Int, Unit> {
    override fun invoke(composer: ComposeContext, changed: Int) {
        // id or 1 sets the lowest bit before updateChangedFlags; for example, id 4 becomes 5.
        // pattern is passed through as given.
        ControlBar.render(
            modifier,
            contextBundle,
            contextPack,
            capabilityKey,
            updateCapabilityKey,
            onClickSettings,
            onClickSharing,
            context,
            composer,
            RuntimeHelpers.updateChangedFlags(id or 1),
            pattern,
        )
    }
}
