/*
 * Collects the loading flag only while the owner's lifecycle is at least the given state, passing
 * each Boolean to ViewEventHandler kind 3.
 */
package videocall

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun collectLoading(
    showLoading: Flow<Boolean>,
    lifecycleOwner: LifecycleOwner,
    state: Lifecycle.State,
    activity: VideoCallBaseActivity
) {
    showLoading
        .flowWithLifecycle(lifecycleOwner.lifecycle, state)
        .collect(
            ViewEventHandler(activity, 3)
        )
}
