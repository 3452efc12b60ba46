/*
 * Gson fills this from a JSON object: an optional user id and title, required first and last
 * names, and an optional date.
 */
package nz.co.dravonia.app.infrastructure.models.response

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * The JSON key "timestamp" fills the property date, and title's null default applies when the
 * class is built from Kotlin.
 */
data class ImageEditorResponseModel(
  @SerializedName("userId") val userId: String?,
  @SerializedName("title") val title: String? = null,
  @SerializedName("firstName") val firstName: String,
  @SerializedName("lastName") val lastName: String,
  @SerializedName("timestamp") val date: Date?,
)
