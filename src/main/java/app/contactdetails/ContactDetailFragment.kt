package app.contactdetails

/**
 * The contact details screen as ContactDetailUpdate names it: the fragment it binds
 * (ContactConversationFragment). ContactDetailUpdate sets `ClickDispatcher(fragment, n)` on the
 * connection button, and ClickDispatcher takes a ContactConversationFragment, so they are the one
 * screen.
 */
typealias ContactDetailFragment = ContactConversationFragment
