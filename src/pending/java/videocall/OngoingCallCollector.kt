/*
 * Collects the nullable ongoing call with its log only while the owner's lifecycle is at least the
 * given state, passing each to ViewEventHandler kind 2.
 */
package videocall

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import app.model2.CallWithLogModel
import kotlinx.coroutines.flow.Flow

suspend fun collectOngoingCall(
    ongoingCallWithLog: Flow<CallWithLogModel?>,
    lifecycleOwner: LifecycleOwner,
    state: Lifecycle.State,
    activity: VideoCallBaseActivity
) {
    ongoingCallWithLog
        .flowWithLifecycle(lifecycleOwner.lifecycle, state)
        .collect(
            ViewEventHandler(activity, 2)
        )
}
