package nz.co.dravonia.app.infrastructure.models.response

import serialization.JsonAliasAnnotation

/**
 * All fields are nullable. integration reuses the photo details integration model.
 */
data class PhotoDetailsMetadataResponseModel(
  @JsonAliasAnnotation("externalId") val externalId: String?,
  @JsonAliasAnnotation("uri") val uri: String?,
  @JsonAliasAnnotation("integration") val integration: PhotoDetailsIntegrationResponseModel?
)
