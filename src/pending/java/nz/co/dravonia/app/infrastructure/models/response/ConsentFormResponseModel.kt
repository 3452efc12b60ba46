package nz.co.dravonia.app.infrastructure.models.response

import Y7.b_2
import java.util.Date

/**
 * patientData and creator are typed non-null; id, createdOnUtc, url and company may be null.
 */
data class ConsentFormResponseModel(
        @b_2("id")
        val id: String?,
        @b_2("patientData")
        val patientData: PatientDataResponseModel,
        @b_2("creator")
        val creator: ContactResponseModel,
        @b_2("createdOn")
        val createdOnUtc: Date?,
        @b_2("url")
        val url: String?,
        @b_2("company")
        val company: CompanyResponseModel? = null
)
