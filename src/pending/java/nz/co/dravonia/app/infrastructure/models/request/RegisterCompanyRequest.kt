package nz.co.dravonia.app.infrastructure.models.request

import json.JsonAliasAnnotation

/**
 * Each alias repeats its property name. Only title, position and department may be null.
 */
data class RegisterCompanyRequest(
    @JsonAliasAnnotation("companyName") val companyName: String,
    @JsonAliasAnnotation("legalFirstName") val legalFirstName: String,
    @JsonAliasAnnotation("lastName") val lastName: String,
    @JsonAliasAnnotation("phoneNumber") val phoneNumber: String,
    @JsonAliasAnnotation("email") val email: String,
    @JsonAliasAnnotation("title") val title: String?,
    @JsonAliasAnnotation("country") val country: String,
    @JsonAliasAnnotation("region") val region: String,
    @JsonAliasAnnotation("position") val position: String?,
    @JsonAliasAnnotation("department") val department: String?
)
