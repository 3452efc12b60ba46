package app.notifications

import androidx.recyclerview.widget.RecyclerView
import nz.co.dravonia.app.ui.profile.settings.SignalRLogActivity

/**
 * Watches the SignalR log list's adapter: when new entries are inserted the list scrolls to them,
 * so the latest log lines are in view.
 */
class SignalRLogController(private val activity: SignalRLogActivity) : RecyclerView.AdapterDataObserver() {
    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        activity.binding.recyclerView.scrollToPosition(positionStart)
    }
}
