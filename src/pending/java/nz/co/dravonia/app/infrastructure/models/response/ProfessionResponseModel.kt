package nz.co.dravonia.app.infrastructure.models.response

import serialization.JsonAliasAnnotation

/**
 * If name is not passed, it takes the value of category.
 */
data class ProfessionResponseModel(
  val verificationStatus: VerificationStatus?,
  val id: String,
  val category: String,
  @JsonAliasAnnotation("profession")
  val name: String = category
)
