package app.patientfile2

import androidx.paging.PagingSource
import app.conversation.PatientFilePagingSource
import app.network.CeloApiService
import app.patientfile.PatientFileItem
import nz.co.dravonia.app.infrastructure.models.PatientFile
import nz.co.dravonia.app.infrastructure.models.domain.PatientFileDomainMapperKt
import nz.co.dravonia.app.infrastructure.models.response.PatientFileResponseModel
import nz.co.dravonia.app.infrastructure.utils.formatDate

/**
 * The paged patient file search for [search]; no search text (null or empty) lists every file,
 * since the request then leaves out its search key.
 */
internal fun CeloApiService.searchPagingSource(search: String?): PagingSource<Int, PatientFileResponseModel> =
    PatientFilePagingSource(this, search.orEmpty())

/** One row of the library list: the API model through its domain model to the list item. */
internal fun PatientFileResponseModel.toItem(): PatientFileItem =
    PatientFileDomainMapperKt.toDomainModel(this).toItem()

/**
 * The summary PatientFileSummaryCoroutine makes: a null or empty file name becomes "Untitled", a
 * missing creation date an empty text, and a missing patient uid an empty id.
 */
internal fun PatientFile.toItem(): PatientFileItem = PatientFileItem(
    id,
    createdOnUtc?.formatDate("dd MMM yyyy h:mm a", null) ?: "",
    fileName?.takeIf { it.isNotEmpty() } ?: "Untitled",
    patientData.uid ?: "",
)
