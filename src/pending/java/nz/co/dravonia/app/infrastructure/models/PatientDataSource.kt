package nz.co.dravonia.app.infrastructure.models

import Y7.b_2
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Both fields default to null, so an instance can be built with neither set.
 */
@Parcelize
data class PatientDataSource(
    @field:b_2(value = "name", alternate = ["Name"])
    val name: String? = null,

    @field:b_2(value = "id", alternate = ["Id"])
    val id: String? = null
) : Parcelable
