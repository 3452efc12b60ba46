package app.media4

import app.auth.session.ConnectionChecker
import app.repository2.AvailabilityState
import app.storage.NetworkStatusInteractor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The interactor's status stream as network availability: [AvailabilityState.Available] while
 * connected, [AvailabilityState.Unavailable] otherwise (the reverse of the mapping the interactor
 * makes from the network monitor's availability).
 */
val NetworkStatusInteractor.connectivityState: Flow<AvailabilityState>
    get() = state.map {
        if (it == ConnectionChecker.Status.CONNECTED) AvailabilityState.Available else AvailabilityState.Unavailable
    }
