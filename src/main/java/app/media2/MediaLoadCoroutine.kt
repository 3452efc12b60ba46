/*
 * Suspend body that calls sendMedia, passing the view model's lastMediaPath as conversationId.
 */
package app.media2

import nz.co.dravonia.app.ui.camera.MediaManageFragment

class MediaLoadCoroutine(
    private val fragment: MediaManageFragment,
) {
    suspend operator fun invoke() {
        fragment.viewModel.sendMedia(conversationId = fragment.viewModel.lastMediaPath)
    }
}
