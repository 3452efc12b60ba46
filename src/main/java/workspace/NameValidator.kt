/*
 * Reads the text in the fragment's workspace name field and passes it unchanged to the
 * fragment-scoped view model's createWorkspace.
 */
package workspace

import androidx.fragment.app.viewModels
import kotlinx.coroutines.CoroutineScope

class NameValidator(private val fragment: CreateWorkspaceFragment) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val fragment = this.fragment
        val value = fragment.viewModels<CreateWorkspaceViewModel>().value
        val s = fragment.binding.workspaceName.text.toString()
        value.createWorkspace(s)
    }
}
