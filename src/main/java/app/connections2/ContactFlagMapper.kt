package app.connections2

/**
 * Copies a contact request with its loading and accepted flags changed.
 */
object ContactFlagMapper {

    /**
     * Clears loading and marks the request accepted.
     */
    val resetMapper: (ContactRequest) -> ContactRequest = {
        ContactRequest.copy(it, false, true, 0)
    }

    /**
     * Sets loading and leaves accepted as it was.
     */
    val markMapper: (ContactRequest) -> ContactRequest = { ContactRequest.copy(it, true, null, 256) }
}
