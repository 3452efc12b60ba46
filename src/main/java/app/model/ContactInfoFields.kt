@file:Suppress("UNCHECKED_CAST")

package app.model

import address.EmailAddress
import android.net.Uri
import app.contactfields.ContactGroup
import app.contactfields.ContactName
import app.contactfields.ContactOrganization
import app.contactfields.ImAddress
import app.events.SpecialDate
import app.phones.PhoneNumber

/*
 * The names the contacts loader (app.contacts2.ContactsLoadAction) gives the fields of a
 * ContactInfo, over the fields as ContactInfo declares them. The loader is the record's only
 * writer and reader. Name and type settle most of them; the loader's five other fields (IM
 * addresses, groups, note, nickname, SIP address) are matched to ContactInfo's remaining two lists
 * and three strings in declaration order.
 */

var ContactInfo.emailList: List<EmailAddress>
    get() = emails as List<EmailAddress>
    set(value) { emails = value }

var ContactInfo.phoneList: List<PhoneNumber>
    get() = phones as List<PhoneNumber>
    set(value) { phones = value }

var ContactInfo.specialDates: List<SpecialDate>
    get() = events as List<SpecialDate>
    set(value) { events = value }

var ContactInfo.imAddresses: List<ImAddress>
    get() = nicknames as List<ImAddress>
    set(value) { nicknames = value }

var ContactInfo.groups: List<ContactGroup?>
    get() = organizations as List<ContactGroup?>
    set(value) { organizations = value }

var ContactInfo.note: String
    get() = firstName
    set(value) { firstName = value }

var ContactInfo.nickname: String
    get() = lookupKey
    set(value) { lookupKey = value }

var ContactInfo.sipAddress: String
    get() = label
    set(value) { label = value }

var ContactInfo.contactPhotoUri: Uri?
    get() = photoUri
    set(value) { photoUri = value }

var ContactInfo.organizationValue: ContactOrganization
    get() = structuredName
    set(value) { structuredName = value }

var ContactInfo.nameDataValues: ContactName
    get() = status
    set(value) { status = value }
