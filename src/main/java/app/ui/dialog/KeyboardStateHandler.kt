/*
 * On each panel state change, launches a coroutine in the fragment's lifecycle scope that waits
 * 100 ms, then shows the send button only when the state is CLOSED and hides it otherwise.
 */
package app.ui.dialog

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import nz.co.dravonia.app.infrastructure.utils.PanelState
import nz.co.dravonia.app.infrastructure.utils.PanelStateListener
import nz.co.dravonia.app.infrastructure.utils.setVisible

class KeyboardStateHandler(private val fragment: CreateConversationFragment) : PanelStateListener {

    override fun onStateChanged(keyboardState: PanelState) {
        with(fragment) {
            lifecycleScope.launch {
                delay(100)
                binding.sendButton.setVisible(keyboardState == PanelState.CLOSED)
            }
        }
    }
}
