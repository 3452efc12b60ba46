package app.connections

import app.ui.adapters.ContactListAdapter
import app.ui.adapters.NetworkContactItem

/** The contact rows the adapter shows; setting them submits the new list (diffed against the old). */
@Suppress("UNCHECKED_CAST")
var ContactListAdapter.items: List<NetworkContactItem>
    get() = currentList as List<NetworkContactItem>
    set(value) = submitList(value)
