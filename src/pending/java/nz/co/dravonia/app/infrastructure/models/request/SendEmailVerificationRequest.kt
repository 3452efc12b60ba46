package nz.co.dravonia.app.infrastructure.models.request

import Y7.b_2

/**
 * Email is required: the field is non-null and has no default.
 */
data class SendEmailVerificationRequest(
  @b_2("email")
  val email: String
)
