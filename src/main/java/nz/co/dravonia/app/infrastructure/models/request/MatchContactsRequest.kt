/*
 * Holds one country code that applies to a whole list of phone number strings.
 */
package nz.co.dravonia.app.infrastructure.models.request

data class MatchContactsRequest(

    val countryCode: String,

    val phoneNumbers: List<String>
)
