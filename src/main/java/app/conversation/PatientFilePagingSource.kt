/*
 * Pages through a patient's files for Android Paging using page indexes that start at 0. Each load
 * builds a PatientFileListRequest with ContactScope.All and sends its query map to
 * searchPatientFiles.
 */
package app.conversation

import androidx.paging.PagingSource
import app.contacts.ContactScope
import androidx.paging.PagingState
import nz.co.dravonia.app.infrastructure.models.response.PatientFileResponseModel
import app.network.CeloApiService
import nz.co.dravonia.app.infrastructure.models.request.PatientFileListRequest

class PatientFilePagingSource(
    val restAdapter: CeloApiService,
    val patientId: String
) : PagingSource<Int, PatientFileResponseModel>() {
  /**
   * A refresh always starts again from page 0, whatever position is held in the state.
   */
  override fun getRefreshKey(state: PagingState<Int, PatientFileResponseModel>): Int = 0

  override suspend fun load(params: LoadParams<Int>): LoadResult<Int, PatientFileResponseModel> = try {
    val currentPage = params.key ?: 0
    val request =
        PatientFileListRequest(currentPage, params.loadSize, patientId, ContactScope.All)
    val response = restAdapter.searchPatientFiles(request.getQueryMap())

    // For example, loading page 2 with hasNext and hasPrevious set gives prevKey 1 and nextKey 3.
    // A null key stops paging in that direction.
    val nextKey = if (response.hasNext) currentPage + 1 else null
    val prevKey = if (response.hasPrevious) currentPage - 1 else null
    LoadResult.Page(response.data, prevKey, nextKey)
  } catch (error: Exception) {
    // Any exception from building the request or from the call is returned as an error page rather
    // than thrown.
    LoadResult.Error(error)
  }
}
