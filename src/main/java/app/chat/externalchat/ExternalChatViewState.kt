package app.chat.externalchat

import app.auth2.CountryCode
import org.threeten.bp.LocalDate

/**
 * The values the external (patient) chat form starts from: the patient's names, mobile number and
 * date of birth, and the calling code of the user's country (ListStateUpdater sets it from the
 * supported countries). The form's text field states are seeded from these fields
 * (ParticipantStateSupplier, StateSupplier); a new chat starts with every field empty.
 */
data class ExternalChatViewState(
    val firstName: String = "",
    val lastName: String = "",
    val phoneNumber: String = "",
    val dateOfBirth: LocalDate? = null,
    val countryCode: CountryCode? = null,
)
