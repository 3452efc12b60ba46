/*
 * Saves the preferred name typed into PreferredNameFragment. If the input equals the current first
 * name, it finishes editing and navigates up, even when offline. If the name differs while
 * offline, it shows a network error and stops. Otherwise it shows loading and checks the name with
 * isUserInTeam. A true result navigates up; a false one shows a "not available" message. Loading
 * is cleared after either result.
 */
package profile

import androidx.navigation.fragment.findNavController
import nz.co.dravonia.app.R
import nz.co.dravonia.app.infrastructure.utils.showSnackbarRes
import nz.co.dravonia.app.ui.profile.PreferredNameFragment

internal class SavePreferredNameTask(private val fragment: PreferredNameFragment) {

    suspend fun run() {
        val auth = fragment.userInfoRepo
        val firstName = auth.fetchUserInfo()?.firstName
        val preferredName = fragment.binding.nameInput.text?.toString()
        val repository = if(firstName == preferredName || !fragment.networkStatusRepo.isConnected()) {
            // When the name differs, reaching this point means the device is offline.
            if(firstName != preferredName)
                fragment.run { this.showSnackbarRes(R.string.error_network)}
            else {
                fragment.finishEditing()
                fragment.findNavController().navigateUp()
            }
            return
        }else{
            fragment.setLoading(true)
            // Pairs the input text with the repository, which is destructured for the check below.
            fragment.binding.nameInput.text.toString() to fragment.userInfoRepo
        }
        if (repository.let { (userName, auth) -> auth.isUserInTeam(userName) }) {
            fragment.finishEditing()
            fragment.findNavController().navigateUp()
        } else {
            fragment.run { this.showSnackbarRes(R.string.preferred_name_not_available)}
        }
        // Clears loading after either outcome of the check.
        fragment.setLoading(false)

    }
}
