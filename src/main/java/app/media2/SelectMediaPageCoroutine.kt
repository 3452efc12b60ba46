package app.media2

import nz.co.dravonia.app.ui.camera.MediaManageFragment

// Suspend body that hands [index] to the fragment's view model.
class SelectMediaPageCoroutine(
    private val fragment: MediaManageFragment,
    private val index: Int,
) {
    /**
     * removeMediaAt receives the index unchecked; no range test happens here.
     */
    suspend operator fun invoke() {
        fragment.viewModel.removeMediaAt(index)
    }
}
