package app.invite

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network.CeloApiService
import app.storage.NetworkStatusInteractor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import nz.co.dravonia.app.infrastructure.utils.FlagHolder

/**
 * View model of the invite-colleagues screen: [parent] is what the invites are for (the user's
 * network, a conversation or a workspace), [restAdapter] sends them, [networkStatus] tells whether
 * sending can be tried and [analytics] records the clicks. The screen shows the [events] it emits
 * (loading, requests sent, errors).
 */
class ContactsViewModel(
    val parent: NavigationDestination,
    val restAdapter: CeloApiService,
    val networkStatus: NetworkStatusInteractor,
    val analytics: FlagHolder,
) : ViewModel() {
    private val eventFlow = MutableSharedFlow<Any>()

    val events: SharedFlow<Any> = eventFlow.asSharedFlow()

    /** Sends [event] to the screen; suspends until it is collected. */
    suspend fun emitEvent(event: Any) {
        eventFlow.emit(event)
    }

    /** Runs [block] in this view model's scope. */
    fun launch(block: suspend CoroutineScope.() -> Unit): Job = viewModelScope.launch(block = block)
}
