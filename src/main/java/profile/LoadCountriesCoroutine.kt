/*
 * Starts a user info sync in the background, then merges the user info flow, every
 * SupportedCountry row and the encrypted-cloud flag into country info that a collector hands to
 * the view model.
 */
package profile

import androidx.lifecycle.viewModelScope
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.database.SupportedCountryQuery
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/**
 * Coroutine for loading the country data into the viewModel.
 */
class LoadCountriesCoroutine(private val viewModel: ProfileViewModel) {

    suspend operator fun invoke() {
        // Launched on its own so the sync does not hold up the collection below.
        viewModel.viewModelScope.launch(viewModel.dispatcher) {
            SyncUserInfoCoroutine(viewModel)()
        }
        val response = viewModel.userInfoRepo.getAllUserInfoFlow()
        val dao = viewModel.supportedCountryDao
        val sqlQuery = RoomSQLiteQuery.acquire("SELECT * from SupportedCountry", 0)
        val query = SupportedCountryQuery(dao, sqlQuery, 1)
        val query2 = CoroutinesRoom.createFlow(dao.database, false, arrayOf("SupportedCountry"), query)
        val limitFlow = viewModel.userStatusTracker.encryptedCloudAvailable // the limit allowing a new workspace
        // combine emits only after each of the three flows has emitted once, and then again on any
        // later change.
        val combined = combine(response, query2, limitFlow, CountryInfoTransform())
        val collector = CountryInfoCollector(viewModel)
        combined.collect(collector)
    }
}
