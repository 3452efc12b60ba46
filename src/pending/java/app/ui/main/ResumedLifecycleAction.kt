/*
 * Runs the resumed action at once when the activity is at least RESUMED, otherwise asks the
 * activity to defer it; usable as a () -> Unit.
 */
package app.ui.main

import androidx.lifecycle.Lifecycle
import nz.co.dravonia.app.ui.main.MainActivity

class ResumedLifecycleAction(private val activity: MainActivity) : () -> Unit {
    override operator fun invoke() {
        if (activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            MainActivity.runResumedAction(activity)
        } else {
            activity.deferResumedAction()
        }
    }
}
