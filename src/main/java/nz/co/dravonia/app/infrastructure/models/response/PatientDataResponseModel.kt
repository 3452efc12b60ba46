/*
 * Holds a patient's identity, birth date, gender, source and phone number as Gson reads them from
 * JSON, with every property nullable.
 */
package nz.co.dravonia.app.infrastructure.models.response

import nz.co.dravonia.app.infrastructure.models.PatientDataSource
import com.google.gson.annotations.SerializedName
import org.threeten.bp.LocalDate

/**
 * Each property except phoneNumber accepts its key in camelCase or with a leading capital, such as
 * uid or Uid. phoneNumber matches only its exact key, and a key absent from the JSON leaves its
 * property null.
 */
data class PatientDataResponseModel(
    @SerializedName(value = "uid", alternate = ["Uid"])
    val uid: String? = null,

    @SerializedName(value = "firstName", alternate = ["FirstName"]) val firstName: String? = null,
    @SerializedName(value = "lastName", alternate = ["LastName"]) val lastName: String? = null,

    @SerializedName(value = "dateOfBirth", alternate = ["DateOfBirth"]) val dateOfBirth: LocalDate? = null,

    @SerializedName(value = "gender", alternate = ["Gender"]) val gender: String? = null,
    @SerializedName(value = "source", alternate = ["Source"]) val source: PatientDataSource? = null,

    @SerializedName("phoneNumber") val phoneNumber: String? = null,
)
