package app.media2

import nz.co.dravonia.app.ui.camera.MediaManageFragment
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope

// Kind 0 opens the camera through the fragment's navigator; any other
// kind launches ManageFragmentCoroutine in the fragment's lifecycle scope.
class MediaManageLambda(
    private val fragment: MediaManageFragment,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        if (kind == 0) {
            // requireContext throws when the fragment is not attached.
            fragment.navigator.openCamera(
                fragment.requireContext(),
                fragment.captureLauncher
            )
        } else {
            // The coroutine is cancelled when the fragment's lifecycle is destroyed.
            fragment.lifecycleScope.launch {
                fragment.ManageFragmentCoroutine()
            }
        }
    }
}
