/*
 * The JSON key profession fills name. When Kotlin code builds this without a name, name takes
 * category's value.
 */
package nz.co.dravonia.app.infrastructure.models.response

import com.google.gson.annotations.SerializedName

data class ProfessionResponseModel(
  val verificationStatus: VerificationStatus?,
  val id: String,
  val category: String,
  @SerializedName("profession")
  val name: String = category
)
