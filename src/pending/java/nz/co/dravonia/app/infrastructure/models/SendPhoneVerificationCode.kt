package nz.co.dravonia.app.infrastructure.models

import json.JsonAliasAnnotation

/**
 * Both fields are non-null here, unlike the optional phone fields in ProfileData.
 */
data class SendPhoneVerificationCode(
    @JsonAliasAnnotation("countryCode")
    val countryCode: String,
    @JsonAliasAnnotation("phoneNumber")
    val phoneNumber: String)
