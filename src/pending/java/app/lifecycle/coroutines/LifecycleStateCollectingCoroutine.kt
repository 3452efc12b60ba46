package app.lifecycle.coroutines

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow

/** Collects [flow] into the documents state of [fragment] while [owner] is at least in [state]. */
suspend fun LifecycleStateCollectingCoroutine(
    flow: Flow<Any?>,
    owner: LifecycleOwner,
    state: Lifecycle.State,
    fragment: PatientFileLibraryFragment
) {
    val lifecycle = owner.lifecycle
    // Collection stops below state and restarts from scratch when the lifecycle reaches it again.
    flow.flowWithLifecycle(lifecycle, state)
        .collect(DocumentsStateCollector(fragment, type = 0))
}
