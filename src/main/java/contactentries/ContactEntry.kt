package contactentries

/**
 * One typed data row of a device contact, as the contacts provider keeps phone numbers, e-mail
 * addresses, postal addresses, events and relations: [value] is the row's data (the data1 column)
 * and [label] its type label, the row's custom label when it has one, else the label the provider
 * gives for its type constant. ContactQuery.mapData groups these by contact id.
 */
open class ContactEntry(val value: String?, val label: String)
