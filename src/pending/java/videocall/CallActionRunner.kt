/*
 * Runs one activity action chosen by a numeric code: clearing or setting the join flag, setting
 * loading, or, for any unlisted code, navigating to sign in and closing the screen.
 */
package videocall

import app.navigation.Destination
import kotlinx.coroutines.flow.update

class CallActionRunner(private val activity: VideoCallBaseActivity, private val action: Int) : () -> Unit {
    override fun invoke() {
        when (action) {
            // Clearing the flag releases any coroutine waiting for joinInProgress to become false.
            0 -> {
                activity.joinInProgress.update { false }
                activity.joinJob?.cancel()
                activity.joinJob = null
            }
            1 -> activity.setLoading(false)
            2 -> activity.joinInProgress.update { true }
            3 -> activity.setLoading(false)
            4 -> activity.setLoading(true)
            else -> {
                activity.navigator.navigate(activity, Destination.SIGN_IN)
                activity.closeScreen()
            }
        }
    }
}
