package address

import contactentries.ContactEntry

/** An e-mail address of a device contact with its type label ("Home", "Work" or a custom label). */
class EmailAddress(val address: String?, label: String) : ContactEntry(address, label)
