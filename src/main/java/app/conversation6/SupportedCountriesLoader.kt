package app.conversation6

import androidx.room.RoomSQLiteQuery
import android.os.CancellationSignal
import app.contacts.SupportedCountries
import app.database.SupportedCountryQuery
import androidx.room.CoroutinesRoom
import nz.co.dravonia.app.infrastructure.models.SupportedCountry

// Loads the cached supported countries table, falling back to the built-in country list when absent.
class SupportedCountriesLoader(private val dataSource: ReferenceDataRepositoryImpl) {
    /**
     * Never returns an empty list, because a missing or empty table yields the built-in country
     * list.
     */
    suspend fun load(): List<SupportedCountry> {
        val countryDao = dataSource.countryDao
        val query: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * from SupportedCountry", 0)
        val cancellationSignal = CancellationSignal()
        val callable = SupportedCountryQuery(countryDao, query, 0)
        val list: List<SupportedCountry>? =
            CoroutinesRoom.execute(countryDao.database, false, cancellationSignal, callable) as List<SupportedCountry>?
        // Return the default list whenever the stored value is null OR empty.
        return if (list.isNullOrEmpty()) SupportedCountries.supportedCountries else list
    }
}
