package app.conversation3

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow

internal suspend fun Flow<Any?>.lifecycleCollect(
    owner: LifecycleOwner, state: Lifecycle.State, fragment: ConversationFragment
) {
    // Tie flow collection to the owner's lifecycle.
    val lifecycle = owner.lifecycle

    // Collection only occurs while the lifecycle is at least in the given state.
    val flow = flowWithLifecycle(
        lifecycle = lifecycle, minActiveState = state
    )

    // Kind 0 ignores the value, so each emission only plays the alert sound, and only while the
    // owner is at least in the given state.
    flow.collect(ConversationUiObserver(fragment, 0))}
