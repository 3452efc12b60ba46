/*
 * Wraps the UTC end time of do-not-disturb, which is null when the reply gives none.
 */
package nz.co.dravonia.app.infrastructure.models.response

import com.google.gson.annotations.SerializedName
import java.util.Date

data class DoNotDisturbResponse (
    @SerializedName("doNotDisturbToUtc")
    val doNotDisturbToUtc: Date?,
)
