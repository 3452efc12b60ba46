package app.media2

import nz.co.dravonia.app.ui.camera.MediaManageFragment

// Forwards to the fragment view model's saveMedia.
class RefreshMediaCoroutine(
    private val fragment: MediaManageFragment,
) {
    suspend operator fun invoke() {
        // This only forwards; any behaviour lives in saveMedia.
        fragment.viewModel.saveMedia()
    }
}
