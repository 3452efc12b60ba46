/*
 * Renders each view state on the create-workspace fragment: it logs the state, sets the progress
 * bar and create button, then reacts to outcomes. On success it opens the new workspace's profile
 * and finishes the activity with RESULT_OK; idle and error states get a snackbar.
 */
package workspace

import app.consent.state.ViewState
import app.consent.state.ViewStateBase
import app.consent.state.ViewStateIdle
import app.consent.state.ViewStateLoading
import app.consent.state.ViewStateNone
import app.util4.FlowUtils
import app.logging.AppLogger
import nz.co.dravonia.app.infrastructure.utils.AppUtils

class ViewStateHandler(private val fragment: CreateWorkspaceFragment) {
    suspend fun handle(viewState: ViewState) {
        AppLogger.log("viewState $viewState")
        val fragment = this.fragment
        // The progress bar is shown only when the state is ViewStateLoading; every other state
        // removes it (8).
        fragment.binding.progressBar.setVisibility(if (ViewStateLoading == viewState) 0 else 8)
        val materialButton = fragment.binding.createButton
        val value = fragment.viewModel
        // Reads the first value of the view model's loading flow, which is cast to Boolean before
        // it gates the button below.
        val firstValue = FlowUtils.firstValue(value.loading) as Boolean
        // The button needs the view model's loading value to be false and a base or none state.
        // Every other combination hides it.
        materialButton.setVisibility(if (!firstValue && (viewState is ViewStateBase || ViewStateNone == viewState)) 0 else 8)
        // On success, the workspace profile is opened with the new workspace id before the
        // activity reports RESULT_OK (-1) and finishes.
        if (viewState is CreateWorkspaceSuccess) {
            AppUtils.showToast(fragment, 2132017506)
            val navigator = fragment.navigator
            val requireContext = fragment.requireContext()
            navigator.openWorkspaceProfile(requireContext, viewState.workspaceId)
            val activity = fragment.requireActivity()
            activity.setResult(-1)
            activity.finish()
        } else if (viewState == ViewStateIdle) {
            AppUtils.showSnackbarRes(fragment, 2132019061)
        } else if (viewState is UpgradeRequiredError) {
            // An upgrade-required error passes its message through as is, with no fallback text.
            AppUtils.showSnackbar(0, fragment, viewState.errorMessage)
        } else if (viewState is CreateWorkspaceError) {
            // A create error without a message falls back to a fixed string resource.
            val message = viewState.errorMessage ?: fragment.getString(2132019059)
            AppUtils.showSnackbar(0, fragment, message)
        }
    }
}
