/*
 * Describes a consent form as Gson reads it from JSON: its patient data, the contact who created
 * it, when it was created, a url and an optional company.
 */
package nz.co.dravonia.app.infrastructure.models.response

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * The JSON key createdOn is read into createdOnUtc, and company is the only field with a default
 * value.
 */
data class ConsentFormResponseModel(
        @SerializedName("id")
        val id: String?,
        @SerializedName("patientData")
        val patientData: PatientDataResponseModel,
        @SerializedName("creator")
        val creator: ContactResponseModel,
        @SerializedName("createdOn")
        val createdOnUtc: Date?,
        @SerializedName("url")
        val url: String?,
        @SerializedName("company")
        val company: CompanyResponseModel? = null
)
