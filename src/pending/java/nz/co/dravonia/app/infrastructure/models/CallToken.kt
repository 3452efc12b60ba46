package nz.co.dravonia.app.infrastructure.models

import Y7.b_2
import java.util.Date

/**
 * Data class, so two tokens with equal text and expiration compare equal.
 */
data class CallToken(
    @field:b_2("token")
    val token: String,
    @field:b_2("expiration")
    val expiration: Date
)
