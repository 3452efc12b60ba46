/*
 * Defines a person by first name, last name and an optional title, and gets every other name form
 * and the color index by calling PersonNameFormatter with the person itself. The derived
 * properties have default getters, so each read computes its value again.
 */
package nz.co.dravonia.app.infrastructure.models

interface Person {
    val fullName: String
        get() = PersonNameFormatter.formatFullNameWithTitle(this)

    val firstAndLastName: String
        get() = PersonNameFormatter.formatFullName(this)

    val firstName: String

    val lastName: String

    val title: String?

    val initials: String
        get() = PersonNameFormatter.initials(this)

    val colorIndex: Int
        get() = PersonNameFormatter.fullNameBucket(this)

    /**
     * includeTitle decides whether title is added to the built name.
     */
    fun createName(includeTitle: Boolean = true, titleOverride: String?, firstNameOverride: String?, lastNameOverride: String?): String =
        PersonNameFormatter.composeName(this, includeTitle, titleOverride, firstNameOverride, lastNameOverride)

    /**
     * Includes the title by default, so createFullName() and createFullName(true) return the same
     * text.
     */
    fun createFullName(includeTitle: Boolean = true): String = PersonNameFormatter.formatName(this, includeTitle)
}
