/*
 * Gson maps a photo-details JSON object onto this model. The top level holds identifiers plus
 * three nested objects, and each of those decodes into its own nested data class below. Every
 * top-level field is nullable, so a key missing from the JSON leaves that property null.
 */
package nz.co.dravonia.app.infrastructure.models.response

import com.google.gson.annotations.SerializedName

data class PhotoDetailsIntegrationResponseModel(
  @SerializedName("id") val id: String?,
  @SerializedName("name") val name: String?,
  @SerializedName("AlternativeId") val alternativeId: String?,
  @SerializedName("type") val type: TypeResponseModel?,
  @SerializedName("department") val department: DepartmentResponseModel?,
  @SerializedName("integration") val integration: IntegrationResponseModel?
) {

  /**
   * Unlike the other fields in these models, type is declared non-nullable and uses the unshown
   * IntegrationType.
   */
  data class IntegrationResponseModel(
    @SerializedName("description") val description: String?,
    @SerializedName("id") val id: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("type") val type: IntegrationType
  )

  data class DepartmentResponseModel(
    @SerializedName("id") val id: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("code") val code: String?
  )

  data class TypeResponseModel(
    @SerializedName("id") val id: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("code") val code: String?
  )
}
