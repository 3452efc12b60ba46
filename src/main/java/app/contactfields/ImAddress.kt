package app.contactfields

import android.content.Context
import android.provider.ContactsContract
import contactentries.ContactEntry

/**
 * An instant-messaging address of a device contact with its [protocol] name: the custom protocol
 * label when the row has one, else the provider's name for its protocol constant.
 */
class ImAddress(val address: String?, val protocol: String) : ContactEntry(address, protocol) {
    constructor(protocol: Int, context: Context, address: String?) : this(
        address,
        ContactsContract.CommonDataKinds.Im.getProtocolLabel(context.resources, protocol, "").toString()
    )
}
