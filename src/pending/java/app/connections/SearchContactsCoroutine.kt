/*
 * Starts the collectors that fill the view model's search fields: user info, paged contacts,
 * unseen request count, pending workspace requests and limits. All of them share one job per view
 * model, so a new search replaces the previous set instead of adding to it.
 */
package app.connections

import androidx.lifecycle.viewModelScope
import java.util.WeakHashMap
import app.auth2.UserInfoRepositoryImpl
import app.repository2.ConnectionRequestsRepositoryImpl
import app.repository2.ContactRepositoryImpl
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.plus
import nz.co.dravonia.app.infrastructure.utils.ConfigRepository

/**
 * Holds the current search job per view model, keyed weakly. Every access is synchronized because
 * WeakHashMap is not thread-safe.
 */
private val searchJobs = WeakHashMap<NetworkViewModel, Job>()

internal suspend fun NetworkViewModel.searchContacts(query: String) {
    // The cast throws ClassCastException for any other repository implementation. Each call cancels
    // the collectors started by the previous call and starts new ones in a child of viewModelScope.
    val searchJob = Job(viewModelScope.coroutineContext[Job])
    // put returns the previous job, which is cancelled inside the lock, so two concurrent calls
    // never both keep their collectors.
    synchronized(searchJobs) { searchJobs.put(this, searchJob)?.cancel() }
    val searchScope = viewModelScope + searchJob
    with(userInfoRepository as UserInfoRepositoryImpl) {
        getAllUserInfoFlow()
            .onEach { cachedUserInfo = it }
            .launchIn(searchScope)
    }
    // Read once here, so the contact query keeps this user id until the next call.
    val loggedInUserId = loggedInUserId.value

    with(contactRepository as ContactRepositoryImpl) {
        ConfigRepository(
            B2.L_2(searchContacts(query, loggedInUserId), B2.K_2(0) { contactsRefreshCollector() }),
            pagingConfig
        ).flow()
    }.onEach { contacts = it }.launchIn(searchScope)

    with(connectionRequestsStatusRepository as ConnectionRequestsRepositoryImpl) {
        connectionRequestsDao.getNumUnseenRequestsFlow()
    }.onEach { status = it }.launchIn(searchScope)

    connectionRequestsStatusRepository.observeStatus().onEach { pendingWorkspaceConnectionRequests = it }.launchIn(searchScope)

    userLimitsInteractor.limitsFlow.onEach { userLimits = it }.launchIn(searchScope)
}
