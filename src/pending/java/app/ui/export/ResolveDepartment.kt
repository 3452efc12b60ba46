/*
 * Loads the departments for one export option and sends them, sorted, as a BlockActionListener
 * event, or sends an ErrorEvent if fetchExportOptions fails.
 */
package app.ui.export

import androidx.compose.ui.platform.P_2
import app.auth2.ParticipantComparator
import app.consent.state.ErrorEvent
import flow.awaitUserInfo
import nz.co.dravonia.app.infrastructure.models.MediaExportOption

class ResolveDepartment(
    private val viewModel: ConfirmMediaExportViewModel,
    private val option: MediaExportOption
) {
    suspend fun resolve() {
        val userInfo = viewModel.userInfoRepo.awaitUserInfo()
        // Takes the departmentName of the first workspace whose id matches the option's company.
        // It is null when user info, workspaces or a match is missing.
        val selectedDepartment = userInfo?.workspaces?.firstOrNull { it.id == option.company.id }?.departmentName
        val result = viewModel.updateMediaDetailsInteractor
            .fetchExportOptions(option.id, option.company.id)

        // The comparator is built from selectedDepartment, so the sort order depends on the user's
        // workspace and still has to work when that value is null.
        result.fold(
            onSuccess = { departments ->
                viewModel.sendEvent(
                    BlockActionListener(departments.sortedWith(
                        P_2(ParticipantComparator(selectedDepartment, 1), 3)
                    ))
                )
            },
            onFailure = { e -> viewModel.sendEvent(ErrorEvent(e)) }
        )
    }
}
