/*
 * Collects the error flow only while the owner's lifecycle is at least the given state, handing
 * each throwable to ViewEventHandler kind 4, its error branch.
 */
package videocall

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun collectErrors(
    showErrorMessage: Flow<Throwable>,
    lifecycleOwner: LifecycleOwner,
    state: Lifecycle.State,
    activity: VideoCallBaseActivity
) {
    showErrorMessage
        .flowWithLifecycle(lifecycleOwner.lifecycle, state)
        .collect(
            ViewEventHandler(activity, 4)
        )
}
