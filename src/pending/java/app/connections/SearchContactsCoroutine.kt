package app.connections

import androidx.lifecycle.viewModelScope
import app.auth2.UserInfoRepositoryImpl
import app.repository2.ConnectionRequestsRepositoryImpl
import app.repository2.ContactRepositoryImpl
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import nz.co.dravonia.app.infrastructure.utils.ConfigRepository

internal suspend fun NetworkViewModel.searchContacts(query: String) {
    // The cast throws ClassCastException for any other repository implementation. Each call starts
    // new collectors in viewModelScope that run until the scope ends, so repeated searches stack
    // collectors.
    with(userInfoRepository as UserInfoRepositoryImpl) {
        getAllUserInfoFlow()
            .onEach { cachedUserInfo = it }
            .launchIn(viewModelScope)
    }
    // Read once here, so a later change to the logged-in user does not reach this search.
    val loggedInUserId = loggedInUserId.value

    with(contactRepository as ContactRepositoryImpl) {
        ConfigRepository(
            B2.L_2(searchContacts(query, loggedInUserId), B2.K_2(0) { contactsRefreshCollector() }),
            pagingConfig
        ).flow()
    }.onEach { contacts = it }.launchIn(viewModelScope)

    with(connectionRequestsStatusRepository as ConnectionRequestsRepositoryImpl) {
        connectionRequestsDao.getNumUnseenRequestsFlow()
    }.onEach { status = it }.launchIn(viewModelScope)

    connectionRequestsStatusRepository.observeStatus().onEach { pendingWorkspaceConnectionRequests = it }.launchIn(viewModelScope)

    userLimitsInteractor.limitsFlow.onEach { userLimits = it }.launchIn(viewModelScope)
}
