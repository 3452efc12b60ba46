/*
 * Runs the outcome of the contacts permission flow: state 1 logs an analytics event, reads every
 * device contact and its data rows from the Android contacts provider, and publishes them as
 * selectable invite entries, while the other states only pass a flag to the fragment. Loading
 * first sets contactsState to loading, then queries each data MIME type into SparseArrays keyed by
 * contact id. It then walks the contacts cursor once, building one ContactInfo per row from those
 * maps. The ContactInfo list is cut down to contacts with an email, turned into LocalContact
 * values with a derived name and initials, then into SelectableLocalContact entries preselected by
 * matching email. Every data query finishes before the assembly loop, because that loop only looks
 * up the prepared maps.
 */
package app.contacts2

import android.net.Uri
import android.provider.ContactsContract
import android.util.SparseArray
import androidx.core.os.bundleOf
import app.connections2.LocalContact
import app.consent.state.ViewStateLoading
import app.contacts3.ContactDataType
import app.contacts3.SortOrder
import app.model.ContactInfo
import app.model.ContactQuery
import app.model.contactPhotoUri
import app.model.emailList
import app.model.groups
import app.model.imAddresses
import app.model.nameDataValues
import app.model.nickname
import app.model.note
import app.model.organizationValue
import app.model.phoneList
import app.model.sipAddress
import app.model.specialDates
import nz.co.dravonia.app.infrastructure.utils.AnalyticsEvent
import nz.co.dravonia.app.infrastructure.utils.AnalyticsParam
import kotlinx.coroutines.flow.update
import app.phones.PhoneSparseMapper
import app.addresses.AddressSparseMapper
import app.addresses.PostalAddress
import app.relations.Relation
import app.emails.EmailSparseMapper
import app.events.EventSparseMapper
import app.relations.RelationSparseMapper
import app.contactfields.ContactName
import app.contactfields.ContactOrganization
import app.contactfields.ContactGroup
import app.contactfields.ImAddress

/**
 * Permission flow callback: [permissionState] 1 loads the device contacts, the other values
 * update the fragment's permission state.
 */
class ContactsLoadAction(
  val fragment: InviteContactsFragment,
  val permissionState: Int
) : Function0<Unit> {
  /**
   * States 0 and 2 pass false to setPermissionState, state 1 loads contacts, and any other value,
   * including negatives, passes true.
   */
  override fun invoke() {
    when (permissionState) {
      0 -> InviteContactsFragment.setPermissionState(fragment, false)
      1 -> {
        loadContacts()
      }
      2 -> InviteContactsFragment.setPermissionState(fragment, false)
      else -> InviteContactsFragment.setPermissionState(fragment, true)
    }
  }

  /**
   * All provider queries and the mapping run synchronously inside this call, and the finished list
   * is published at the end.
   */
  private fun loadContacts() {
    fragment.contactsViewModel.run {
      // The event is logged before any query, so it is sent even when no contacts are found.
      analytics.logEvent(
        AnalyticsEvent.PERMISSION_ALLOWED, bundleOf(
          AnalyticsParam.PERMISSION_TYPE.id to "contact",
          AnalyticsParam.FLOW.id to "signing_up, invite"
        )
      )
      // Subscribers see the loading state first; it is replaced by the ResultState at the end of
      // this method.
      contactsState.update { ViewStateLoading.instance }

      // Query every contact data type, sorted by display name
      val sortOrder = SortOrder.BY_DISPLAY_NAME_ASC
      val selection = StringBuilder()
      val selectionArgs = ArrayList<String>(2)
      val requestedTypes = ArrayList<ContactDataType>(8)
      // Every ContactDataType value is requested.
      requestedTypes.addAll(ContactDataType.values().asList())
      val context = contactsService.context
      // Nothing is appended to selection here, so it is empty and null selection and arguments are
      // passed, which means no row filter on the contacts query.
      val query = if (selection.length == 0) {
        ContactQuery(context, requestedTypes, null, null, sortOrder.order)
      } else {
        ContactQuery(context, requestedTypes, selection.toString(), selectionArgs.toTypedArray(), sortOrder.order)
      }
      // Contacts come back ordered by sortOrder.order, and contactData and the final list keep
      // that order.
      val contactsCursor = query.resolver.query(
        ContactsContract.Contacts.CONTENT_URI, ContactQuery.CONTACT_PROJECTION,
        query.selection, query.selectionArgs, query.sortOrder
      )
      // Raw contacts are read unfiltered and unsorted; this cursor is closed on both branches
      // below.
      val rawContactsCursor = query.resolver.query(
        ContactsContract.RawContacts.CONTENT_URI, ContactQuery.RAW_CONTACT_PROJECTION, null, null, null
      )
      // contactsById maps each contact _id to its ContactInfo for the raw contacts pass, while
      // contactData keeps cursor order.
      val contactsById = SparseArray<ContactInfo>()
      val contactData = ArrayList<ContactInfo>()
      if (contactsCursor != null) {
        val dataTypes = query.fields
        // Each mapped data set is a SparseArray looked up with the contact _id in the assembly
        // loop.
        val phones = if (dataTypes.contains(ContactDataType.PHONE_NUMBERS)) {
          ContactQuery.mapData(
            query.queryData("vnd.android.cursor.item/phone_v2", ContactQuery.DATA_PROJECTION),
            PhoneSparseMapper(query)
          )
        } else {
          // An empty map for an unrequested type makes every lookup return null, so the contact
          // keeps its empty default.
          SparseArray()
        }
        val postalAddresses = if (dataTypes.contains(ContactDataType.ADDRESS)) {
          ContactQuery.mapData(
            query.queryData("vnd.android.cursor.item/postal-address_v2", ContactQuery.DATA_PROJECTION),
            AddressSparseMapper(query)
          )
        } else {
          SparseArray()
        }
        val emailAddresses = if (dataTypes.contains(ContactDataType.EMAILS)) {
          ContactQuery.mapData(
            query.queryData("vnd.android.cursor.item/email_v2", ContactQuery.DATA_PROJECTION),
            EmailSparseMapper(query)
          )
        } else {
          SparseArray()
        }
        val specialDates = if (dataTypes.contains(ContactDataType.SPECIAL_DATES)) {
          ContactQuery.mapData(
            query.queryData("vnd.android.cursor.item/contact_event", ContactQuery.DATA_PROJECTION),
            EventSparseMapper(query)
          )
        } else {
          SparseArray()
        }
        val relations = if (dataTypes.contains(ContactDataType.RELATIONS)) {
          ContactQuery.mapData(
            query.queryData("vnd.android.cursor.item/relation", ContactQuery.DATA_PROJECTION),
            RelationSparseMapper(query)
          )
        } else {
          SparseArray()
        }
        val imAddresses: SparseArray<MutableList<ImAddress>>
        if (dataTypes.contains(ContactDataType.IM_ADDRESSES)) {
          imAddresses = SparseArray()
          // Rows are grouped per contact id into lists in cursor order, so a contact with several
          // IM rows gets all of them.
          val imCursor = query.queryData(
            "vnd.android.cursor.item/im",
            arrayOf("contact_id", "data1", "data5", "data6")
          )
          if (imCursor != null) {
            while (imCursor.moveToNext()) {
              val contactId = imCursor.getInt(imCursor.getColumnIndex("contact_id"))
              val address = imCursor.getString(imCursor.getColumnIndex("data1"))
              val protocol = imCursor.getInt(imCursor.getColumnIndex("data5"))
              val customProtocol = imCursor.getString(imCursor.getColumnIndex("data6"))
              // A non-null custom protocol label is used as is; otherwise the numeric protocol
              // from data5 is resolved with the context.
              val imAddress = if (customProtocol == null) {
                ImAddress(protocol, query.context, address)
              } else {
                ImAddress(address, customProtocol)
              }
              // The first row for an id creates the list, and later rows for that id append to it.
              val list = imAddresses.get(contactId)
              if (list == null) {
                val newList = ArrayList<ImAddress>()
                newList.add(imAddress)
                imAddresses.put(contactId, newList)
              } else {
                list.add(imAddress)
              }
            }
            imCursor.close()
          }
        } else {
          imAddresses = SparseArray()
        }
        val websites: SparseArray<MutableList<String>>
        if (dataTypes.contains(ContactDataType.WEBSITES)) {
          websites = SparseArray()
          val websiteCursor = query.queryData(
            "vnd.android.cursor.item/website",
            arrayOf("contact_id", "data1")
          )
          if (websiteCursor != null) {
            while (websiteCursor.moveToNext()) {
              val contactId = websiteCursor.getInt(websiteCursor.getColumnIndex("contact_id"))
              val website = websiteCursor.getString(websiteCursor.getColumnIndex("data1"))
              // Websites are grouped the same way; the continue skips the append after a new list
              // has been created with the first value.
              val list = websites.get(contactId)
              if (list == null) {
                val newList = ArrayList<String>()
                newList.add(website)
                websites.put(contactId, newList)
                continue
              }
              list.add(website)
            }
            websiteCursor.close()
          }
        } else {
          websites = SparseArray()
        }
        // Notes, nicknames and SIP addresses are single strings per contact, read through
        // queryStringData.
        val notes = if (dataTypes.contains(ContactDataType.NOTES)) {
          query.queryStringData("vnd.android.cursor.item/note")
        } else {
          SparseArray()
        }
        val nicknames = if (dataTypes.contains(ContactDataType.NICKNAME)) {
          query.queryStringData("vnd.android.cursor.item/nickname")
        } else {
          SparseArray()
        }
        val sipAddresses = if (dataTypes.contains(ContactDataType.SIP)) {
          query.queryStringData("vnd.android.cursor.item/sip_address")
        } else {
          SparseArray()
        }
        val organizations: SparseArray<ContactOrganization>
        if (dataTypes.contains(ContactDataType.ORGANIZATION)) {
          organizations = SparseArray()
          val organizationCursor = query.queryData(
            "vnd.android.cursor.item/organization",
            arrayOf("contact_id", "data1", "data4")
          )
          if (organizationCursor != null) {
            while (organizationCursor.moveToNext()) {
              val contactId = organizationCursor.getInt(organizationCursor.getColumnIndex("contact_id"))
              val company = organizationCursor.getString(organizationCursor.getColumnIndex("data1"))
              val title = organizationCursor.getString(organizationCursor.getColumnIndex("data4"))
              // Company and title keep their ContactOrganization defaults when their column is
              // null.
              val organization = ContactOrganization()
              if (company != null) {
                organization.name = company
              }
              if (title != null) {
                organization.title = title
              }
              // put overwrites, so when a contact has several organization rows the last one read
              // is kept.
              organizations.put(contactId, organization)
            }
            organizationCursor.close()
          }
        } else {
          organizations = SparseArray()
        }
        val names: SparseArray<ContactName>
        if (dataTypes.contains(ContactDataType.NAME_DATA)) {
          // Columns follow the StructuredName layout: data1 display name, data2 given, data3
          // family, data4 prefix, data5 middle, data6 suffix, and data7 to data9 phonetic given,
          // middle and family.
          val nameCursor = query.queryData(
            "vnd.android.cursor.item/name",
            arrayOf(
              "contact_id", "data1", "data2", "data8", "data9", "data3", "data4",
              "data5", "data6", "data7"
            )
          )
          names = SparseArray()
          if (nameCursor != null) {
            while (nameCursor.moveToNext()) {
              val contactId = nameCursor.getInt(nameCursor.getColumnIndex("contact_id"))
              // Only the first name row of a contact is used
              if (names.get(contactId) == null) {
                val name = ContactName()
                val fullName = nameCursor.getString(nameCursor.getColumnIndex("data1"))
                if (fullName != null) {
                  name.fullName = fullName
                }
                val firstName = nameCursor.getString(nameCursor.getColumnIndex("data2"))
                if (firstName != null) {
                  name.firstName = firstName
                }
                val surname = nameCursor.getString(nameCursor.getColumnIndex("data3"))
                if (surname != null) {
                  name.surname = surname
                }
                val prefix = nameCursor.getString(nameCursor.getColumnIndex("data4"))
                if (prefix != null) {
                  name.prefix = prefix
                }
                val middleName = nameCursor.getString(nameCursor.getColumnIndex("data5"))
                if (middleName != null) {
                  name.middleName = middleName
                }
                val suffix = nameCursor.getString(nameCursor.getColumnIndex("data6"))
                if (suffix != null) {
                  name.suffix = suffix
                }
                val phoneticFirstName = nameCursor.getString(nameCursor.getColumnIndex("data7"))
                if (phoneticFirstName != null) {
                  name.phoneticFirstName = phoneticFirstName
                }
                val phoneticMiddleName = nameCursor.getString(nameCursor.getColumnIndex("data8"))
                if (phoneticMiddleName != null) {
                  name.phoneticMiddleName = phoneticMiddleName
                }
                val phoneticLastName = nameCursor.getString(nameCursor.getColumnIndex("data9"))
                if (phoneticLastName != null) {
                  name.phoneticLastName = phoneticLastName
                }
                names.put(contactId, name)
              }
            }
            nameCursor.close()
          }
        } else {
          names = SparseArray()
        }
        val groups: SparseArray<MutableList<ContactGroup?>>
        if (dataTypes.contains(ContactDataType.GROUPS)) {
          groups = SparseArray()
          // Group titles are loaded first into groupsById so the group id in each membership row's
          // data1 can be resolved.
          val groupsById = SparseArray<ContactGroup>()
          val groupCursor = query.resolver.query(
            ContactsContract.Groups.CONTENT_URI, arrayOf("_id", "title"), null, null, null
          )
          if (groupCursor != null) {
            while (groupCursor.moveToNext()) {
              val groupId = groupCursor.getInt(groupCursor.getColumnIndex("_id"))
              val title = groupCursor.getString(groupCursor.getColumnIndex("title"))
              val group = ContactGroup()
              // The title starts empty so that a null title column leaves an empty string rather
              // than null.
              group.title = ""
              group.id = groupId
              if (title != null) {
                group.title = title
              }
              groupsById.put(groupId, group)
            }
            groupCursor.close()
          }
          val membershipCursor = query.queryData(
            "vnd.android.cursor.item/group_membership",
            arrayOf("contact_id", "data1")
          )
          if (membershipCursor != null) {
            while (membershipCursor.moveToNext()) {
              val contactId = membershipCursor.getInt(membershipCursor.getColumnIndex("contact_id"))
              val groupId = membershipCursor.getInt(membershipCursor.getColumnIndex("data1"))
              val list = groups.get(contactId)
              if (list == null) {
                val newList = ArrayList<ContactGroup?>()
                // When groupsById has no entry for the id, get returns null and a null element is
                // added, which the ContactGroup? element type allows.
                newList.add(groupsById.get(groupId))
                groups.put(contactId, newList)
                continue
              }
              list.add(groupsById.get(groupId))
            }
            membershipCursor.close()
          }
        } else {
          groups = SparseArray()
        }
        // Assembly walks contacts in sort order, and each row becomes exactly one ContactInfo.
        while (contactsCursor.moveToNext()) {
          val id = contactsCursor.getInt(contactsCursor.getColumnIndex("_id"))
          contactsCursor.getLong(contactsCursor.getColumnIndex("contact_last_updated_timestamp"))
          val photoUriString = contactsCursor.getString(contactsCursor.getColumnIndex("photo_uri"))
          contactsCursor.getString(contactsCursor.getColumnIndex("lookup"))
          // starred is true only for the stored value 1.
          val starred = contactsCursor.getInt(contactsCursor.getColumnIndex("starred")) == 1
          // A null photo_uri becomes Uri.EMPTY rather than null.
          val photoUri = if (photoUriString == null) {
            Uri.EMPTY
          } else {
            Uri.parse(photoUriString)
          }
          val contact = ContactInfo()
          // Every field gets an empty default before the lookups, so a contact lacking a data type
          // still has non-null lists, strings and objects; the mapping below reads emailList,
          // nameDataValues and organizationValue without null checks.
          contact.emailList = ArrayList()
          contact.phoneList = ArrayList()
          contact.addresses = ArrayList<PostalAddress>()
          contact.websites = ArrayList<String>()
          contact.imAddresses = ArrayList()
          contact.relations = ArrayList<Relation>()
          contact.specialDates = ArrayList()
          contact.groups = ArrayList()
          contact.note = ""
          contact.nickname = ""
          contact.sipAddress = ""
          contact.contactPhotoUri = Uri.EMPTY
          contact.organizationValue = ContactOrganization()
          contact.nameDataValues = ContactName()
          contact.contactId = id
          // Each lookup replaces the default only when the map holds an entry for this id, and the
          // mapped list itself is assigned.
          val phoneList = phones.get(id)
          if (phoneList != null) {
            contact.phoneList = phoneList
          }
          val addressList = postalAddresses.get(id)
          if (addressList != null) {
            contact.addresses = addressList
          }
          val emailList = emailAddresses.get(id)
          if (emailList != null) {
            contact.emailList = emailList
          }
          val websiteList = websites.get(id)
          if (websiteList != null) {
            contact.websites = websiteList
          }
          val note = notes.get(id)
          if (note != null) {
            contact.note = note
          }
          val imAddressList = imAddresses.get(id)
          if (imAddressList != null) {
            contact.imAddresses = imAddressList
          }
          val relationList = relations.get(id)
          if (relationList != null) {
            contact.relations = relationList
          }
          val specialDateList = specialDates.get(id)
          if (specialDateList != null) {
            contact.specialDates = specialDateList
          }
          val nickname = nicknames.get(id)
          if (nickname != null) {
            contact.nickname = nickname
          }
          val organization = organizations.get(id)
          if (organization != null) {
            contact.organizationValue = organization
          }
          val sipAddress = sipAddresses.get(id)
          if (sipAddress != null) {
            contact.sipAddress = sipAddress
          }
          val name = names.get(id)
          if (name != null) {
            contact.nameDataValues = name
          }
          if (photoUri != null) {
            contact.contactPhotoUri = photoUri
          }
          contact.starred = starred
          val groupList = groups.get(id)
          if (groupList != null) {
            contact.groups = groupList
          }
          // getString returns null when the display name column is null, so displayName can be
          // null.
          contact.displayName = contactsCursor.getString(contactsCursor.getColumnIndex("display_name"))
          // The contact is indexed by id for the raw contacts pass and appended to contactData in
          // cursor order.
          contactsById.put(id, contact)
          contactData.add(contact)
        }
        contactsCursor.close()
        while (rawContactsCursor!!.moveToNext()) {
          if (contactsById.get(rawContactsCursor.getInt(rawContactsCursor.getColumnIndex("_id"))) != null) {
            rawContactsCursor.getString(rawContactsCursor.getColumnIndex("account_type"))
            rawContactsCursor.getString(rawContactsCursor.getColumnIndex("account_name"))
          }
        }
        rawContactsCursor.close()
      } else {
        // With no contacts cursor nothing is assembled, contactData stays empty and the published
        // list is empty; only the raw contacts cursor needs closing.
        rawContactsCursor?.close()
      }

      // Contacts without an email are dropped, which also keeps emailList.first() in the fallback
      // from running on an empty list.
      val localContacts = contactData.filter { it.emailList.isNotEmpty() }.map { data ->
        // Display name falls back from first name to surname, company and first e-mail address
        val (primaryName, longName) =
          data.nameDataValues.firstName.takeIf { it.isNotEmpty() }?.let { it to true }
            ?: data.nameDataValues.surname.takeIf { it.isNotEmpty() }?.let { it to false }
            ?: data.organizationValue.name.takeIf { it.isNotEmpty() }?.let { it to false }
            ?: (data.emailList.first().address to false)
        // longName is true only when the first name is used, so the surname becomes the secondary
        // name: first "Ana" with surname "Ruiz" gives "Ana" and "Ruiz", while an empty first name
        // gives "Ruiz" and null.
        LocalContact(
          data.contactId,
          primaryName,
          if (longName) data.nameDataValues.surname else null,
          data.contactPhotoUri?.toString(),
          data.phoneList.map { it.number },
          data.emailList.map { it.address },
          buildString {
            // Initials take the upper-cased first character of the first name and of the surname,
            // each only if present: "ana" and "ruiz" give "AR", a surname alone gives "R", and
            // neither gives an empty string.
            if (data.nameDataValues.firstName.isNotEmpty()) {
              append(data.nameDataValues.firstName[0].toString().uppercase())
            }
            if (data.nameDataValues.surname.isNotEmpty()) {
              append(data.nameDataValues.surname[0].toString().uppercase())
            }
          }
        )
      }
      // A contact is preselected when any of its emails appears in the view model's contacts list,
      // and a null list preselects nothing: emails A and B checked against a list holding B give
      // true.
      val convertList = localContacts.map {
        val preselect = contacts?.let { contacts ->
          it.emails.intersect(contacts.toSet()).isNotEmpty()
        } ?: false
        // The same preselect flag fills both of the first two constructor arguments.
        SelectableLocalContact(
          preselect,
          preselect,
          it.contactId,
          it.primaryName,
          it.secondaryName,
          it.photoUri,
          it.initials,
          it.phoneNumbers,
          it.emails
        )
      }

      // selectedState receives every entry, preselected or not, and contactsState gets a
      // ResultState over a separate ArrayList copy of the same entries.
      selectedState.update { convertList }
      contactsState.update { ResultState(ArrayList(convertList)) }
    }
  }
}
