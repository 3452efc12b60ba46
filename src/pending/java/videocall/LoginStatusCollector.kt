/*
 * Collects login statuses only while the owner's lifecycle is at least the given state, passing
 * each to ViewEventHandler kind 0 for logout handling.
 */
package videocall

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import app.repository2.LoginStatus
import kotlinx.coroutines.flow.Flow

suspend fun collectLoginStatus(
    loginStatus: Flow<LoginStatus>,
    lifecycleOwner: LifecycleOwner,
    state: Lifecycle.State,
    activity: VideoCallBaseActivity
) {
    loginStatus
        .flowWithLifecycle(lifecycleOwner.lifecycle, state)
        .collect(
            ViewEventHandler(activity, 0)
        )
}
