/*
 * Pairs a token string with its expiration date, both read by Gson under the JSON names "token"
 * and "expiration".
 */
package nz.co.dravonia.app.infrastructure.models

import com.google.gson.annotations.SerializedName
import java.util.Date

data class CallToken(
    @field:SerializedName("token")
    val token: String,
    @field:SerializedName("expiration")
    val expiration: Date
)
