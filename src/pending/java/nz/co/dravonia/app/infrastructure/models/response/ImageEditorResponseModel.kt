package nz.co.dravonia.app.infrastructure.models.response

import json.JsonAliasAnnotation
import java.util.Date

/**
 * Only the timestamp alias differs from its property name, date; title alone defaults to null.
 */
data class ImageEditorResponseModel(
  @JsonAliasAnnotation("userId") val userId: String?,
  @JsonAliasAnnotation("title") val title: String? = null,
  @JsonAliasAnnotation("firstName") val firstName: String,
  @JsonAliasAnnotation("lastName") val lastName: String,
  @JsonAliasAnnotation("timestamp") val date: Date?,
)
