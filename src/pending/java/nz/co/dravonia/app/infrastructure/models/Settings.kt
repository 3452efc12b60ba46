package nz.co.dravonia.app.infrastructure.models

import json.JsonAliasAnnotation

/**
 * Only the two periods are non-null; inactivityPeriod is in minutes, while lockoutPeriod states no
 * unit.
 */
data class Settings(
    @JsonAliasAnnotation("lockoutPeriod")
    val lockoutPeriod: Int,
    @JsonAliasAnnotation("inactivityPeriod")
    val inactivityPeriodInMinutes: Int, // in minutes
    @JsonAliasAnnotation("feedbackEmail")
    val feedbackEmail: String?,
    @JsonAliasAnnotation("consentFormValidDays")
    val consentFormValidDays: Int?,
    @JsonAliasAnnotation("passwordSettings")
    val passwordSettings: PasswordSettings?,
    val phoneMatchingBatchSize: Int?
)
