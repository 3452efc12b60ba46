/*
 * Dispatches one event to a handler chosen by kind, with first and second holding the objects that
 * handler needs. Kind 2 shows a ListScreenState through a ListScreenFragment and its
 * IdNameAdapter. Every other kind casts the value to String: kind 0 resets a notification log
 * filter, kind 1 opens team creation with the text, and any other kind selects a participant.
 */
package app.notifications

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.core.view.isVisible
import app.ui.adapters.IdNameAdapter
import listscreen.ListScreenFragment
import listscreen.ListScreenLoaded
import listscreen.ListScreenLoading
import listscreen.ListScreenState
import logs.NotificationLogQuery
import nz.co.dravonia.app.ui.profile.settings.NotificationLogActivity
import nz.co.dravonia.app.ui.team.TeamDetailsActivity
import nz.co.dravonia.app.ui.team.create.CreateTeamActivity
import participants.ParticipantActions
import participants.ParticipantsScreen

/** Handles text input and list state changes, selected by [kind] */
class ProfileEventHandler(
    private val kind: Int,
    private val first: Any,
    private val second: Any
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            // A value of another type makes these casts throw ClassCastException, so callers must
            // pass the type that matches kind.
            0 -> invoke(value as String)
            1 -> invoke(value as String)
            2 -> showListState(value as ListScreenState)
            else -> invoke(value as String)
        }
    }

    private fun showListState(state: ListScreenState) {
        val fragment = first as ListScreenFragment
        // Progress and list visibility follow the state, so a state that is neither loading nor
        // loaded hides both.
        fragment.binding.progressBar.isVisible = state is ListScreenLoading
        fragment.binding.recyclerViewContainer.isVisible = state is ListScreenLoaded
        if (state is ListScreenLoaded) {
            (second as IdNameAdapter).submitList(state.items)
        }
    }

    fun invoke(text: String) {
        when (kind) {
            0 -> {
                // An empty filter switches back to the query passed in
                if (text.isEmpty()) {
                    val activity = first as NotificationLogActivity
                    activity.currentQuery?.liveData?.j(activity)
                    val query = second as NotificationLogQuery
                    query.liveData.j(activity)
                    query.liveData.observe(activity, activity)
                }
            }
            1 -> {
                val intent = CreateTeamActivity.createIntent(first as TeamDetailsActivity, text)
                @Suppress("UNCHECKED_CAST")
                (second as ActivityResultLauncher<Intent>).launch(intent)
            }
            else -> {
                val actions = first as ParticipantActions
                val currentUser = (second as ParticipantsScreen).userSession.getCurrentUser()
                // The second argument is true only when the selected id equals the current user's
                // id; with no current user it is false.
                actions.select(text, currentUser?.userId == text)
            }
        }
    }
}
