package app.connections2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects a Kotlin Flow only while a lifecycle is in the specified minimum state.
 *
 * Collection pauses when the lifecycle drops below [minActiveState].
 *
 * @param T The type of values emitted by the flow.
 * @param lifeCycleOwner The lifecycle owner (e.g. Activity, Fragment) providing lifecycle state.
 * @param minActiveState The minimum [Lifecycle.State] required for collection.
 * @param collector The flow collector to receive emitted values.
 */
suspend fun <T> Flow<T>.collectWithLifecycle(
    lifeCycleOwner: LifecycleOwner,
    minActiveState: Lifecycle.State,
    collector: FlowCollector<T>,
) {
    // Upstream collection is cancelled when the lifecycle drops below minActiveState and restarted
    // when it returns. A cold flow therefore runs again from the start, and a StateFlow
    // re-delivers its latest value. This call suspends until the flow completes or the lifecycle
    // is destroyed.
    flowWithLifecycle(
        lifecycle = lifeCycleOwner.lifecycle,
        minActiveState = minActiveState,
    ).collect(collector)
}
