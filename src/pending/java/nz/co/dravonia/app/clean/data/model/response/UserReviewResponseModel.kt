package nz.co.dravonia.app.clean.data.model.response

import json.JsonAliasAnnotation

/**
 * This annotation key equals the property name, unlike the snake_case keys elsewhere.
 */
data class UserReviewResponseModel(
    @field:JsonAliasAnnotation("shouldReview") val shouldReview: Boolean
)
