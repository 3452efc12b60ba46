package nz.co.dravonia.app.infrastructure.models

import Y7.b_2

/**
 * Both fields are nullable, so callers must handle a missing list or total.
 */
data class PatientFileListData(
    @field:b_2("data") val data: List<PatientFile>?,
    @field:b_2("total") val total: Int?
)
