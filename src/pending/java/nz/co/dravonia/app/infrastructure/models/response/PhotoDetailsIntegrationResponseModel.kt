package nz.co.dravonia.app.infrastructure.models.response

import serialization.JsonAliasAnnotation

/**
 * Every field is nullable, so callers must allow any part to be absent. The "AlternativeId" key
 * starts with a capital letter, unlike the other keys.
 */
data class PhotoDetailsIntegrationResponseModel(
  @JsonAliasAnnotation("id") val id: String?,
  @JsonAliasAnnotation("name") val name: String?,
  @JsonAliasAnnotation("AlternativeId") val alternativeId: String?,
  @JsonAliasAnnotation("type") val type: TypeResponseModel?,
  @JsonAliasAnnotation("department") val department: DepartmentResponseModel?,
  @JsonAliasAnnotation("integration") val integration: IntegrationResponseModel?
) {

  /**
   * Only type is non-nullable, so an integration object always carries an IntegrationType.
   */
  data class IntegrationResponseModel(
    @JsonAliasAnnotation("description") val description: String?,
    @JsonAliasAnnotation("id") val id: String?,
    @JsonAliasAnnotation("name") val name: String?,
    @JsonAliasAnnotation("type") val type: IntegrationType
  )

  data class DepartmentResponseModel(
    @JsonAliasAnnotation("id") val id: String?,
    @JsonAliasAnnotation("description") val description: String?,
    @JsonAliasAnnotation("code") val code: String?
  )

  data class TypeResponseModel(
    @JsonAliasAnnotation("id") val id: String?,
    @JsonAliasAnnotation("name") val name: String?,
    @JsonAliasAnnotation("code") val code: String?
  )
}
