package app.conversation

import A5.x_2
import app.contacts.ContactScope
import app.flow.CallDatabase
import nz.co.dravonia.app.infrastructure.utils.ErrorResult
import app.flow.FlowContext
import app.flow.FlowTransform
import app.flow.ListResult
import app.network.CeloApiService
import nz.co.dravonia.app.infrastructure.models.request.PatientFileListRequest

class PatientFilePagingSource(
    val restAdapter: CeloApiService,
    val patientId: String
) : FlowTransform() {
  /**
   * A refresh always starts again from page 0.
   */
  override fun getRefreshKey(context: FlowContext): Int = 0

  override suspend fun load(params: CallDatabase): Any = try {
    // A null key marks the first load, which starts at page 0.
    val currentPage = params.key ?: 0
    val request =
        PatientFileListRequest(currentPage, params.loadSize, patientId, ContactScope.All)
    val response = restAdapter.searchPatientFiles(request.queryMap)

    // Keys are page indexes: on page 2, hasNext gives 3 and hasPrevious gives 1; null ends paging
    // that way.
    val nextKey = if (response.hasNext) currentPage + 1 else null
    val prevKey = if (response.hasPrevious) currentPage - 1 else null
    ListResult(prevKey, nextKey, response.data)
  } catch (error: Exception) {
    ErrorResult(x_2.e1(error))
  }
}
