package app.contactdetails

/**
 * The contact-info click listener as ContactDetailUpdate names it: ContactActionClickListener takes
 * the same (fragment, contact, action) and its actions fit the views it is set on there (0 the
 * connected button's options sheet, 1 the phone row's dialler, 2 the email row's mail).
 */
typealias ContactActionListener = ContactActionClickListener
