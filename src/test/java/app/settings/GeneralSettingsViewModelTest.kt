/*
 * Checks that GeneralSettingsViewModel's state follows the stored image-quality flag, read through
 * a real GeneralSettingsDaoImpl on an in-memory Room database. Room's builder looks up the
 * database class name plus _Impl, so the handwritten SettingsDb_Impl stands in for generated code
 * and creates the one table. Queries and transactions run on the calling thread and the view model
 * gets Dispatchers.Unconfined, so idling the main looper is enough for a write to reach state.
 */
package app.settings

import android.os.Looper
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.test.core.app.ApplicationProvider
import app.data.GeneralSettingsEntity
import app.database.GeneralSettingsDaoImpl
import app.repository2.GeneralSettingsReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** General settings: the screen state follows the stored image-quality flag, before and after it is written. */
@RunWith(RobolectricTestRunner::class)
class GeneralSettingsViewModelTest {
    @Test
    fun stateFollowsTheStoredImageQuality() {
        val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), SettingsDb::class.java)
            .allowMainThreadQueries().setQueryExecutor { it.run() }.setTransactionExecutor { it.run() }.build()
        val dao = GeneralSettingsDaoImpl(db)
        val viewModel = GeneralSettingsViewModel(GeneralSettingsReader(dao), Dispatchers.Unconfined)
        // Runs whatever is queued on the main looper, so state is settled before each assertion.
        val idle = { shadowOf(Looper.getMainLooper()).idle() }

        idle()
        // With no row stored the state reads false.
        assertEquals(GeneralSettingsViewState().apply { isImageQualityHigh = false }, viewModel.state)

        runBlocking { dao.upsert(GeneralSettingsEntity(true)) }
        idle()
        assertEquals(GeneralSettingsViewState().apply { isImageQualityHigh = true }, viewModel.state)
        db.close()
    }
}

/** In-memory database holding only the app's GeneralSettingsEntity table. */
abstract class SettingsDb : RoomDatabase()

class SettingsDb_Impl : SettingsDb() {
    /**
     * Naming this table lets the DAO's write notify observers of it.
     */
    override fun createInvalidationTracker() = InvalidationTracker(this, "GeneralSettingsEntity")
    override fun clearAllTables() = Unit
    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper =
        config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
            .name(config.name).callback(object : SupportSQLiteOpenHelper.Callback(1) {
                override fun onCreate(db: SupportSQLiteDatabase) = db.execSQL(
                    "CREATE TABLE GeneralSettingsEntity (id TEXT NOT NULL PRIMARY KEY, isImageQualityHigh INTEGER NOT NULL)")
                override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
                // Passing the opened database to RoomDatabase's field and starting the
                // invalidation tracker on it is what makes table changes visible to observers.
                override fun onOpen(db: SupportSQLiteDatabase) {
                    mDatabase = db
                    internalInitInvalidationTracker(db)
                }
            }).build())
}
