package app.contacts

import android.content.Context
import javax.inject.Inject

/**
 * Access to the device address book: holds the application [context] whose content resolver
 * reads the local contacts (ContactsLoadAction queries them through it).
 */
class ContactsService @Inject constructor(val context: Context)
