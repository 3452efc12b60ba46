/*
 * Applies each ViewState to a ClinicalRecordFragment by toggling its progress and retry views and
 * feeding its adapter. Loading shows progress only, ViewStateBase shows retry only, and
 * ClinicalRecordViewState submits the options and hides both views. Any other state leaves the
 * views unchanged.
 */
package app.ui.export

import app.consent.state.ViewState
import app.consent.state.ViewStateBase
import app.consent.state.ViewStateLoading
import nz.co.dravonia.app.infrastructure.utils.ViewUtils2
import nz.co.dravonia.app.ui.emr.ClinicalRecordFragment

class ClinicalStateCollector(private val fragment: ClinicalRecordFragment) {

    suspend fun emit(state: ViewState) {
        when (state) {
            is ViewStateLoading -> {
                ViewUtils2.setVisible(fragment.binding.lottieProgressBar, true)
                ViewUtils2.setVisible(fragment.binding.retry, false)
            }
            is ViewStateBase -> {
                ViewUtils2.setVisible(fragment.binding.lottieProgressBar, false)
                ViewUtils2.setVisible(fragment.binding.retry, true)
            }
            is ClinicalRecordViewState -> {
                // Copy each option with its selection state
                val items = state.mediaExportOptions.map {
                    // Selection comes from the view model's exportedIds. With exportedIds {3},
                    // option 3 is copied with isSelected true and option 4 with false, and the
                    // state's own list is not modified.
                    it.copy(isSelected = fragment.viewModel.exportedIds.contains(it.id))
                }

                fragment.clinicalRecordAdapter.submitList(items)

                ViewUtils2.setVisible(fragment.binding.lottieProgressBar, false)
                ViewUtils2.setVisible(fragment.binding.retry, false)
            }
        }
    }
}
