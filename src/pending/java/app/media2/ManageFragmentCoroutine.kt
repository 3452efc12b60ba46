/*
 * A suspending extension that asks the fragment's view model to load media.
 */
package app.media2

import nz.co.dravonia.app.ui.camera.MediaManageFragment

suspend fun MediaManageFragment.ManageFragmentCoroutine() {
    viewModel.loadMedia()
}
