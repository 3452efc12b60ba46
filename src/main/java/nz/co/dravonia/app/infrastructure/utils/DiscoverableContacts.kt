package nz.co.dravonia.app.infrastructure.utils

import app.ui.adapters.NetworkContactItem

/**
 * The people the network screen lists as discoverable (found by search, not yet connected): the
 * list itself, with [contacts] naming it where the screen reads it as a section.
 */
class DiscoverableContacts(val contacts: List<NetworkContactItem>) : List<NetworkContactItem> by contacts {
    override fun equals(other: Any?): Boolean = other is DiscoverableContacts && other.contacts == contacts

    override fun hashCode(): Int = contacts.hashCode()

    override fun toString(): String = "DiscoverableContacts(contacts=$contacts)"
}

/** The items as the screen's discoverable-contacts section. */
fun List<NetworkContactItem>.toDiscoverableContacts(): DiscoverableContacts = DiscoverableContacts(this)
