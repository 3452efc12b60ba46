/*
 * Tests CountrySelectViewModel's country list against an in-memory Room database and a
 * CeloApiService built as a dynamic proxy. The proxy answers only getSupportedCountries. The view
 * model and its ReferenceDataRepositoryImpl share that one proxy and the AppDatabase2 wrapper, so
 * what the backend returns both heads the list and lands in the SupportedCountry table.
 * CountryDb_Impl supplies the database: its open helper creates the table, and opening the
 * database starts Room's invalidation tracker so a Flow over that table emits after writes.
 */
package app.country

import androidx.room.CoroutinesRoom
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.test.core.app.ApplicationProvider
import app.conversation6.ReferenceDataRepositoryImpl
import app.database.AppDatabase2
import app.database.SupportedCountryQuery
import app.network.CeloApiService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import nz.co.dravonia.app.infrastructure.models.Country
import nz.co.dravonia.app.infrastructure.models.SupportedCountry
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.HttpException
import retrofit2.Response
import java.lang.reflect.Proxy
import java.util.Locale

/** Pick country: the backend's supported countries head the list, ahead of every ISO country, and are stored. */
@RunWith(RobolectricTestRunner::class)
class CountrySelectViewModelTest {
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), CountryDb::class.java).build()
    private val dao = AppDatabase2(db)
    private val ireland = SupportedCountry("ie", "ie", "Ireland", true, "+353", "EUR")
    /**
     * Every ISO code, sorted by its country display name in the default locale; the empty language
     * argument leaves only the country part to name.
     */
    private val isoCodesByName = Locale.getISOCountries().sortedBy { Locale("", it).displayName }

    @After fun close() = db.close()

    /** Wired as the app's view-model factory does: one API service for the screen and its reference-data repository. */
    private fun viewModel(supportedCountries: () -> Any): CountrySelectViewModel {
        // Any method other than getSupportedCountries fails the check; the block's value becomes
        // the call's result, and an exception it throws propagates from the call.
        val api = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CeloApiService::class.java)) { _, method, _ ->
            check(method.name == "getSupportedCountries"); supportedCountries() } as CeloApiService
        return CountrySelectViewModel(api, ReferenceDataRepositoryImpl(api, dao))
    }

    /**
     * Casts without waiting, so the state must already be CountriesSuccess when read; any other
     * state fails with ClassCastException.
     */
    private fun shown(viewModel: CountrySelectViewModel) = (viewModel.countries.value as CountriesSuccess).countries

    @Test
    fun backendCountriesAreShownFirstAndStored() = runBlocking {
        val viewModel = viewModel { listOf(ireland) }

        val countries = shown(viewModel)
        // The backend's lower-case code comes back upper-cased as the first entry.
        assertEquals(Country("IE", "Ireland", "\uD83C\uDDEE\uD83C\uDDEA"), countries.first())
        // The backend country is not removed from the ISO part: the rest is every ISO code in name
        // order, IE included.
        assertEquals(isoCodesByName, countries.drop(1).map { it.code })
        @Suppress("UNCHECKED_CAST")
        val stored = CoroutinesRoom.createFlow(db, false, arrayOf("SupportedCountry"),
            SupportedCountryQuery(dao, RoomSQLiteQuery.acquire("SELECT * from SupportedCountry", 0), 1)) as Flow<List<SupportedCountry>>
        assertEquals(listOf(ireland), withTimeout(10_000) { stored.first { it.isNotEmpty() } })
    }

    @Test
    fun withoutTheBackendTheBuiltInCountriesStayFirst() {
        // A 503 from the backend makes the list fall back to its built-in entries.
        val viewModel = viewModel { throw HttpException(Response.error<Unit>(503, "".toResponseBody())) }

        // Fallback order is NZ, AU, GB, then all ISO codes by name, with those three repeated in
        // the ISO part.
        assertEquals(listOf("NZ", "AU", "GB") + isoCodesByName, shown(viewModel).map { it.code })
    }
}

/** A Room database holding the SupportedCountry table as the app's PlainDatabase declares it (its generated schema is pending). */
abstract class CountryDb : RoomDatabase()

/**
 * Room's builder instantiates the class named after CountryDb with the _Impl suffix, so this class
 * provides CountryDb's open helper and tracker.
 */
class CountryDb_Impl : CountryDb() {
    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper =
        config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name)
            .callback(object : SupportSQLiteOpenHelper.Callback(1) {
                // Version 1 with no upgrade step; the table is created when the in-memory database
                // is first opened.
                override fun onCreate(db: SupportSQLiteDatabase) = db.execSQL("CREATE TABLE IF NOT EXISTS `SupportedCountry` (`code` TEXT NOT NULL, " +
                    "`shortName` TEXT NOT NULL, `name` TEXT NOT NULL, `isAvailable` INTEGER NOT NULL, `callingPrefix` TEXT NOT NULL, " +
                    "`dataRegionId` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT)")
                override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
                override fun onOpen(db: SupportSQLiteDatabase) {
                    // Keeping the opened database and initialising the tracker here lets Room see
                    // table changes, which the stored-countries Flow needs in order to emit.
                    mDatabase = db
                    internalInitInvalidationTracker(db)
                }
            }).build())

    /**
     * Tracks only SupportedCountry, the table the Flow above observes.
     */
    override fun createInvalidationTracker() = InvalidationTracker(this, "SupportedCountry")

    override fun clearAllTables() = openHelper.writableDatabase.execSQL("DELETE FROM `SupportedCountry`")
}
