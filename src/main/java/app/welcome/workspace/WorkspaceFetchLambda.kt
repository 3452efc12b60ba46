/*
 * Fetches a company's departments through the view model's workspace repository, as a suspend
 * function that safeApiCall can run.
 */
package app.welcome.workspace

import app.repository2.WorkspaceRepositoryImpl
import nz.co.dravonia.app.infrastructure.models.Department

class WorkspaceFetchLambda  (private val viewModel: WorkspaceDetailsViewModel2,
                             private val companyId: String) :suspend () -> List<Department> {

    override suspend fun invoke() = (viewModel.workspaceRepo as WorkspaceRepositoryImpl).fetchDepartments(companyId)

}
