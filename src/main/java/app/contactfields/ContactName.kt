package app.contactfields

/**
 * The structured name of a device contact, read from the contacts provider's name rows. Every part
 * starts empty and stays empty when the row has no value for it.
 */
data class ContactName(
    var fullName: String = "",
    var firstName: String = "",
    var middleName: String = "",
    var surname: String = "",
    var prefix: String = "",
    var suffix: String = "",
    var phoneticFirstName: String = "",
    var phoneticMiddleName: String = "",
    var phoneticLastName: String = "",
)
