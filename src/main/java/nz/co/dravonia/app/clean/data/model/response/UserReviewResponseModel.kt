/*
 * Holds one flag whose JSON key stays fixed even if the property is renamed.
 */
package nz.co.dravonia.app.clean.data.model.response

import com.google.gson.annotations.SerializedName

data class UserReviewResponseModel(
    @field:SerializedName("shouldReview") val shouldReview: Boolean
)
