/*
 * Produces a new PanelHolder on each invoke when id is 0, and Unit for any other id; the companion
 * instances cover ids 0 and 1.
 */
package app.ui.dialog

import nz.co.dravonia.app.infrastructure.utils.PanelHolder

class InitialStateFactory(private val id: Int) : () -> Any {
    override fun invoke(): Any =
        when (id) {
            0 -> PanelHolder()
            else -> Unit
        }

    companion object {
        val stateFactory: InitialStateFactory = InitialStateFactory(0)
        val unitFactory: InitialStateFactory = InitialStateFactory(1)
    }
}
