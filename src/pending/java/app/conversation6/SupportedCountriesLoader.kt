package app.conversation6

import android.os.CancellationSignal
import androidx.lifecycle.o0_2
import app.contacts.SupportedCountries
import app.database.SupportedCountryQuery
import app.invalidation.RoomSqlQuery
import app.util4.ContinuationUtils

// Loads the cached supported countries table, falling back to the built-in country list when absent.
class SupportedCountriesLoader(private val dataSource: ReferenceDataRepositoryImpl) {
    /**
     * Never returns an empty list, because a missing or empty table yields the built-in country
     * list.
     */
    suspend fun load(): List<SupportedCountry> {
        val countryDao = dataSource.countryDao
        val query: RoomSqlQuery = o0_2.a(0, "SELECT * from SupportedCountry")
        val cancellationSignal = CancellationSignal()
        val callable = SupportedCountryQuery(countryDao, query, 0)
        val list: List<SupportedCountry>? =
            ContinuationUtils.executeQuery(countryDao.db, false, cancellationSignal, callable)
        // Return the default list whenever the stored value is null OR empty.
        return if (list.isNullOrEmpty()) SupportedCountries.supportedCountries else list
    }
}
