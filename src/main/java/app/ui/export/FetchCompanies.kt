/*
 * Loads export options into the view model's state and reuses the cached list when it is present.
 * If the list is empty, the state moves to Loading and syncExportOptions runs. OptionsSuccess
 * publishes ClinicalRecordViewState, and SectionItem yields ViewStateBase.
 */
package app.ui.export

import app.auth2.OptionsSuccess
import app.auth2.SectionItem
import app.consent.state.ViewStateBase
import app.consent.state.ViewStateLoading

class FetchCompanies(
    private val viewModel: ConfirmMediaExportViewModel
) {

    suspend fun fetch(){
        if (viewModel.mediaExportOptions.isNotEmpty()){
            viewModel.setState(ClinicalRecordViewState(viewModel.mediaExportOptions))
            return
        }
        viewModel.setState(ViewStateLoading.instance)
        when (val result = viewModel.updateMediaDetailsInteractor.syncExportOptions()){
            is OptionsSuccess -> {
                // Appending to the shared list makes later fetch calls return early without
                // syncing again.
                viewModel.mediaExportOptions.addAll(result.options)
                viewModel.setState(ClinicalRecordViewState(viewModel.mediaExportOptions))
            }

            is SectionItem -> {
                // ClinicalStateCollector renders ViewStateBase with the retry control shown and
                // progress hidden.
                viewModel.setState(ViewStateBase())
            }
        }
    }
}
