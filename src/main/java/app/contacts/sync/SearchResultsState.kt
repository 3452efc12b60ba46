package app.contacts.sync

import app.call.ui.SelectableParticipantItem
import app.call.ui.TeamItem
import app.consent.state.ViewState
import app.contacts4.NewOneOnOneAndTeamChatSearchResultViewState
import app.model2.SimpleWorkspaceDepartmentModel

/**
 * The new-chat search results as the search screen reads them: a typed view of the view model's
 * [NewOneOnOneAndTeamChatSearchResultViewState] (whose Java fields are untyped). Departments are
 * keyed by their name, the way the result list heads each section.
 */
data class SearchResultsState(
    val query: String,
    val teams: List<TeamItem>,
    val connections: List<SelectableParticipantItem>,
    val colleagues: List<SelectableParticipantItem>,
    val workspaceDepartments: Map<String, List<SelectableParticipantItem>>,
    val showUnverified: Boolean,
) : ViewState() {
    companion object {
        /** The typed view of [state]. */
        fun of(state: NewOneOnOneAndTeamChatSearchResultViewState): SearchResultsState {
            val departments = LinkedHashMap<String, List<SelectableParticipantItem>>()
            for ((key, members) in state.workspaceDepartments) {
                val name = (key as? SimpleWorkspaceDepartmentModel)?.departmentName ?: key.toString()
                departments[name] = departments[name].orEmpty() + members.filterItems()
            }
            return SearchResultsState(
                query = state.query,
                teams = state.teams.filterIsInstance<TeamItem>(),
                connections = state.connections.filterItems(),
                colleagues = state.colleagues.filterItems(),
                workspaceDepartments = departments,
                showUnverified = state.showUnverified,
            )
        }

        private fun Any?.filterItems(): List<SelectableParticipantItem> =
            (this as? List<*>).orEmpty().filterIsInstance<SelectableParticipantItem>()
    }
}
