/*
 * Runs one of three actions for the edit-workspace-details fragment, chosen by the index fixed at
 * construction. Index 0 opens the workspace deletion policy URL in a Custom Tab. Index 1 starts
 * the add-primary-email flow for workspace removal. Any other value hands a remove-workspace block
 * to the fragment's view model. Each action reads the fragment's context, navigator or view model
 * only when invoked.
 */
package workspace

import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import nz.co.dravonia.app.R
import nz.co.dravonia.app.infrastructure.models.EmailVerifyFlow
import nz.co.dravonia.app.ui.workspace.EditWorkspaceDetailsFragment

class WorkspaceActionLambda(
    private val fragment: EditWorkspaceDetailsFragment,
    private val actionIndex: Int,
) : () -> Unit {

    override fun invoke() {
        when (actionIndex) {
            0 -> openTermsOfService()

            1 -> openEmailVerification()

            else -> deleteWorkspace()
        }
    }

    private fun openTermsOfService() {
        CustomTabsIntent
            .Builder()
            .build()
            .launchUrl(
                fragment.requireContext(),
                Uri.parse(fragment.getString(R.string.workspace_deletion_policy_url)),
            )
    }

    private fun openEmailVerification() {
        val navigator = fragment.navigator
        // requireContext throws IllegalStateException if the fragment is not attached when this
        // runs.
        val context = fragment.requireContext()

        navigator.openAddPrimaryEmail(
            context,
            EmailVerifyFlow.RemoveWorkspace,
            fragment.pickImageLauncher,
        )
    }

    private fun deleteWorkspace() {
        val viewModel = fragment.viewModel

        val removeWorkspace: suspend () -> Unit = { ProcessResultCoroutine(viewModel) }
        viewModel.withState(removeWorkspace as Function1<*, *>)
    }
}
