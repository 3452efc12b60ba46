/*
 * Request body with the emails and optional phone numbers to match.
 */
package nz.co.dravonia.app.infrastructure.models.request

data class ContactData(val userEmails: List<String>, val phoneNumbers: List<String> = emptyList())
