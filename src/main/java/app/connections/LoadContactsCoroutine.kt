/*
 * Gathers the contact lists for a query and passes them to networkContacts, which sets the screen
 * state. The workspace lists and connected contacts are loaded while the caller suspends. The
 * search results are then handed on by a collector launched in viewModelScope, which is not tied
 * to the caller's coroutine.
 */
package app.connections

import androidx.lifecycle.viewModelScope
import app.repository2.UserInfoRepositoryImpl
import app.logging.AppLogger as Logger
import app.ui.adapters.NetworkContactItem
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import nz.co.dravonia.app.infrastructure.models.domain.toDomainModel
import nz.co.dravonia.app.infrastructure.utils.ConfigRepository

/**
 * This is the function that actually runs the requests and pulls data from the database.
 */
internal suspend fun NetworkViewModel.loadContacts(query: String) {
    // Only cached user info is used. The cast throws ClassCastException for any other repository,
    // and check throws IllegalStateException when nothing is cached, before any list loads.
    val userInfo = (userInfoRepo as UserInfoRepositoryImpl).getCachedUserInfo()
    check(userInfo != null)
    val (colleagueContacts, departmentContacts, teamContacts) =
        workspaceRepository.loadLists(query)
    Logger.log("${colleagueContacts.size} colleague contact(s), ${departmentContacts.size} department contact(s), ${teamContacts.size} team contact(s)")

    val contacts = contactRepository.searchConnectedContacts(query).map { entity ->
        val contact = entity.toDomainModel()
        NetworkContactItem(
            contact,
            contact.isInMyNetwork(workspaceInteractor.fetchAllWorkspaces())
        )
    }
    Logger.log("${contacts.size} connection contact(s)")

    // An empty query skips getContacts and gives an empty list. The list is built here, before
    // flowOf, so the flow emits exactly one ready value.
    val configFlow = flowOf(
        if (query.isEmpty()) emptyList() else contactRepository.getContacts(query).map { NetworkContactItem(it, it.isInMyNetwork(workspaceInteractor.fetchAllWorkspaces())) },
    )

    configFlow.onEach { searchResults ->
        networkContacts(
            userInfo,
            contacts,
            colleagueContacts,
            departmentContacts,
            teamContacts,
            searchResults
        )
    }.launchIn(viewModelScope)
}
