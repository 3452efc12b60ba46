/*
 * Handles profile-screen callbacks as a plain function. Type 0 treats the payload as an image URI
 * string and starts a guarded profile-image update on the view model's scope. Any other type
 * treats it as a Workspace and opens that workspace's profile.
 */
package profile

import android.net.Uri
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import nz.co.dravonia.app.infrastructure.models.Workspace
import nz.co.dravonia.app.ui.profile.ProfileFragment

class ProfileActionHandler(
    private val fragment: ProfileFragment,
    private val actionType: Int,
) : (Any?) -> Unit {

    override fun invoke(payload: Any?) {
        when (actionType) {
            0 -> {
                val imgPath = payload as String
                val path = Uri.parse(imgPath).path
                // A string whose parsed URI has no path part gives null, and the update is then
                // skipped without any message.
                if (path != null) {
                    val viewModel = fragment.profileViewModel
                    val updateImage = ProfileImageUpdateAction(viewModel, path)
                    viewModel.viewModelScope.launch(viewModel.dispatcher) {
                        GuardedProfileUpdateAction(viewModel, updateImage::invoke, null)(this)
                    }
                }
            }
            else -> {
                val workspace = payload as Workspace
                val nav = fragment.navigator
                nav.openWorkspaceProfile(fragment.requireContext(), workspace.id)
            }
        }
    }
}
