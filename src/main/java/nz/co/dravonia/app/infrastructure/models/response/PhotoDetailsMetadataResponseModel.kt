/*
 * Gson model that pairs an externalId and uri with an optional integration object, reusing the
 * photo-details integration model.
 */
package nz.co.dravonia.app.infrastructure.models.response

import com.google.gson.annotations.SerializedName

data class PhotoDetailsMetadataResponseModel(
  @SerializedName("externalId") val externalId: String?,
  @SerializedName("uri") val uri: String?,
  @SerializedName("integration") val integration: PhotoDetailsIntegrationResponseModel?
)
