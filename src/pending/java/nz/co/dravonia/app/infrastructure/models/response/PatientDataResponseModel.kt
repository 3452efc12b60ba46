package nz.co.dravonia.app.infrastructure.models.response

import nz.co.dravonia.app.infrastructure.models.PatientDataSource
import serialization.JsonAliasAnnotation
import timeutil.LocalDate

/**
 * Every field is nullable and defaults to null, so any subset may be set. Most keys also accept a
 * capitalised spelling such as "FirstName", but phoneNumber accepts only camelCase.
 */
data class PatientDataResponseModel(
    @JsonAliasAnnotation(value = "uid", alternate = ["Uid"])
    val uid: String? = null,

    @JsonAliasAnnotation(value = "firstName", alternate = ["FirstName"]) val firstName: String? = null,
    @JsonAliasAnnotation(value = "lastName", alternate = ["LastName"]) val lastName: String? = null,

    @JsonAliasAnnotation(value = "dateOfBirth", alternate = ["DateOfBirth"]) val dateOfBirth: LocalDate? = null,

    @JsonAliasAnnotation(value = "gender", alternate = ["Gender"]) val gender: String? = null,
    @JsonAliasAnnotation(value = "source", alternate = ["Source"]) val source: PatientDataSource? = null,

    @JsonAliasAnnotation("phoneNumber") val phoneNumber: String? = null,
)
