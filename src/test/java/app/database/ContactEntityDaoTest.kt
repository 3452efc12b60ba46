/*
 * Runs the cache DAO of an in-memory SafeRoomDatabase. Two upsertContacts calls share contact id
 * u1, and afterwards the stored row holds the second call's first name while the new id sits
 * alongside it.
 */
package app.database

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import nz.co.dravonia.app.infrastructure.models.response.ContactResponseModel
import nz.co.dravonia.app.infrastructure.room.SafeRoomDatabase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** My network: a directory page that repeats a stored contact updates it. */
@RunWith(RobolectricTestRunner::class)
class ContactEntityDaoTest {
    @Test
    fun secondPageUpdatesStoredContact() = runBlocking {
        val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext<Application>(), SafeRoomDatabase::class.java).build()
        val dao = db.cacheDao()
        // The first page stores u1 with a title.
        dao.upsertContacts(listOf(ContactResponseModel(id = "u1", firstName = "Anna", lastName = "Smith", title = "Dr")))
        // The second page repeats u1 with a changed first name and adds u2, so one call both
        // updates and inserts.
        dao.upsertContacts(listOf(ContactResponseModel(id = "u1", firstName = "Annie", lastName = "Smith"),
            ContactResponseModel(id = "u2", firstName = "Ben", lastName = "Jones")))
        // A null result fails the test here through !!.
        val stored = dao.getContact("u1")!!
        assertEquals("Annie", stored.firstName)
        assertEquals("Ben", dao.getContact("u2")!!.firstName)
        db.close()
    }
}
