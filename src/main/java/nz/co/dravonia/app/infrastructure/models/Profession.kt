/*
 * Parcelable profession record implemented by Parcelize, whose name maps to the JSON key
 * "profession" for Gson and defaults to the category when a Kotlin caller omits it.
 */
package nz.co.dravonia.app.infrastructure.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import nz.co.dravonia.app.infrastructure.models.response.VerificationStatus

@Parcelize
data class Profession(
    val verificationStatus: VerificationStatus?,
    val id: String,
    val category: String,
    @SerializedName("profession")
    val name: String = category,
) : Parcelable
