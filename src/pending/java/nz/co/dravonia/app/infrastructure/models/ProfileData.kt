package nz.co.dravonia.app.infrastructure.models

import json.JsonAliasAnnotation

/**
 * Only isOnCall is non-null; legalFirstName and countryCode carry no alias annotation.
 */
data class ProfileData(
    @JsonAliasAnnotation("title")
    val title: String?,
    val legalFirstName: String?,
    @JsonAliasAnnotation("firstName")
    val firstName: String?,
    @JsonAliasAnnotation("lastName")
    val lastName: String?,
    @JsonAliasAnnotation("phoneNumber")
    val phoneNumber: String?,
    @JsonAliasAnnotation("isOnCall")
    val isOnCall: Boolean,
    val countryCode: String?,
)
