/*
 * Wraps one email address, which Gson serializes under the key email.
 */
package nz.co.dravonia.app.infrastructure.models.request

import com.google.gson.annotations.SerializedName

data class SendEmailVerificationRequest(
  @SerializedName("email")
  val email: String
)
