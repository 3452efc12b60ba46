package app.notifications

import androidx.lifecycle.Observer
import app.data.SignalRLogEntity
import nz.co.dravonia.app.ui.profile.settings.SignalRLogActivity

/**
 * Hands each SignalR log list the SignalR log screen observes to its adapter (the SignalR log
 * branch of the R8-merged core.LocalMediaFileManager observer).
 */
class SignalRLogListObserver(private val activity: SignalRLogActivity) : Observer<List<SignalRLogEntity>> {
    override fun onChanged(value: List<SignalRLogEntity>) {
        activity.adapter.submitList(value)
    }
}
