/*
 * Collects navigation UI states only while the owner's lifecycle is at least the given state,
 * passing each to ViewEventHandler kind 1 to open the call screen.
 */
package videocall

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun collectNavigation(
    actionEvent: Flow<BaseAuthVideoCallUIState>,
    lifecycleOwner: LifecycleOwner,
    state: Lifecycle.State,
    activity: VideoCallBaseActivity
) {
    actionEvent
        .flowWithLifecycle(lifecycleOwner.lifecycle, state)
        .collect(
            ViewEventHandler(activity, 1)
        )
}
