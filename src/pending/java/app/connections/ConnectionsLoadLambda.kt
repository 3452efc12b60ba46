/*
 * Runs the network screen's initial load. It syncs contacts, starts an empty search, refreshes
 * contacts, and then follows the privacy controls. Later changes are observed first, and only then
 * is the current value read into discoverable.
 */
package app.connections

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Initial load: syncs and refreshes contacts, then takes the current discoverability
 * and follows its later changes.
 */
internal class ConnectionsLoadLambda(
    private val viewModel: NetworkViewModel
) {

    suspend operator fun invoke() {
        val vm = viewModel

        vm.contactsUseCase.syncContacts()

        // The empty search is launched without waiting, so it runs alongside the refresh below.
        vm.launchSafely({ vm.search("") }, null)

        vm.refreshContacts(true)

        val flow = vm.privacyManager.observePrivacyControls()

        // drop(1) skips the first value because first() below reads it. Only later, distinct
        // changes reach onDiscoverabilityChanged.
        flow
            .drop(1)
            .distinctUntilChanged()
            .onEach { vm.onDiscoverabilityChanged(it) }
            .launchIn(vm.viewModelScope)

        vm.discoverable = flow.first()
    }
}
