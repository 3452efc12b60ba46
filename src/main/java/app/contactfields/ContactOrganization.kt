package app.contactfields

/**
 * The organization of a device contact: the company name and the contact's job title there. Both
 * start empty and stay empty when the provider has no value.
 */
data class ContactOrganization(
    var name: String = "",
    var title: String = "",
)
