/*
 * Fetches supported countries from the API and caches them in Room; a successful fetch triggers
 * saveCountries, which clears the table and reinserts the list on a background IO coroutine.
 */
package app.conversation6

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import app.database.AppDatabase2
import app.network.CeloApiService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import nz.co.dravonia.app.infrastructure.models.SupportedCountry

class ReferenceDataRepositoryImpl(
    private val restAdapter: CeloApiService,
    val countryDao: AppDatabase2
) : ReferenceDataSource {

    // Replaces the stored countries: clears the table, then inserts the new list if there is one.
    fun saveCountries(countries: List<SupportedCountry>?) {
        // launch returns at once, so callers, fetchSupportedCountries included, do not wait for
        // the write to finish.
        CoroutineScope(Dispatchers.IO).launch {
            val db: RoomDatabase = countryDao.database
            db.assertNotMainThread()
            val deleteAllStatement: SharedSQLiteStatement = countryDao.syncDao
            val statement: SupportSQLiteStatement = deleteAllStatement.acquire()
            try {
                db.beginTransaction()
                try {
                    statement.executeUpdateDelete()
                    db.setTransactionSuccessful()
                } finally {
                    // endTransaction always runs; if the delete threw, setTransactionSuccessful
                    // was skipped and the delete rolls back.
                    db.endTransaction()
                }
            } finally {
                deleteAllStatement.release(statement)
            }
            // The insert runs after the delete transaction has ended, so a null or empty list
            // leaves the table empty.
            if (!countries.isNullOrEmpty()) countryDao.upsertAll(countries)
        }
    }

    override suspend fun fetchSupportedCountries() = runCatching { restAdapter.getSupportedCountries() }
        .onSuccess { saveCountries(it) }
}
