package app.contactfields

/** A contacts group (label) of the device address book: its row [id] and its [title]. */
class ContactGroup {
    var id: Int = 0
    var title: String = ""
}
