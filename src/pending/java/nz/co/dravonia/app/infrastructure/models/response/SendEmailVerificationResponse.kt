package nz.co.dravonia.app.infrastructure.models.response

import Y7.b_2

/**
 * Renaming the property leaves the "verificationId" string passed to b_2 unchanged.
 */
data class SendEmailVerificationResponse(@field:b_2("verificationId")
    val verificationId: String)
