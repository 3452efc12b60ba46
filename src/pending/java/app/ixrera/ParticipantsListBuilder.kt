/*
 * Fills a lazy list in a fixed order: the selected participants block when showSelected is set,
 * then connections, then one section for each workspace and department pair, then colleagues. Each
 * non-empty section gets a sticky header followed by its contacts. Every contact row goes through
 * ContactItem with the same selection list, query, callback and state. Item keys carry a section
 * prefix, so one user can appear in several sections.
 */
package app.ixrera

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import app.call.ui.SelectableParticipantItem
import app.model2.SimpleWorkspaceDepartmentModel

@OptIn(ExperimentalFoundationApi::class)
class ParticipantsListBuilder(
    private val showSelected: Boolean,
    private val connections: List<SelectableParticipantItem>,
    private val workspaceGroups: Map<SimpleWorkspaceDepartmentModel, List<SelectableParticipantItem>>,
    private val colleagues: List<SelectableParticipantItem>,
    private val selectedParticipants: List<SelectableParticipantItem>,
    private val onSelect: (SelectableParticipantItem, Boolean) -> Unit,
    private val state: m0.f0_2,
    private val query: String
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        if (showSelected) {
            // This section has a single list item that holds all selected participants, so it
            // needs only one fixed key.
            lazyListScope.item(key = "selected_participants") {
                ParticipantsSection(selectedParticipants, onSelect, state)
            }
        }

        if (connections.isNotEmpty()) {
            lazyListScope.stickyHeader(key = "connections_participants") {
                ConnectionsHeader()
            }

            // Lazy lists reject duplicate keys, so a user found in both connections and colleagues
            // gets "connection_u1" and "colleague_u1". The same userId twice within one section
            // would still clash.
            lazyListScope.items(connections, key = { "connection_" + it.userId }) { selected ->
                ContactItem(selected, selectedParticipants, query, showSelected, onSelect, state)
            }
        }

        if (workspaceGroups.isNotEmpty()) {
            // Sections follow the iteration order of workspaceGroups.
            for (element in workspaceGroups) {
                val contacts: List<SelectableParticipantItem> = element.value
                val key: SimpleWorkspaceDepartmentModel = element.key
                // With workspaceId 5 and departmentId 7, the header key is "workspace_5_7" and a
                // row for user u1 is "workspace_5_7_u1".
                lazyListScope.stickyHeader(
                    key = "workspace_" + key.workspaceId + "_" + key.departmentId
                ) {
                    StickyHeaderContent(key, query)
                }

                // Item keys are prefixed with the workspace and department so they stay unique across sections
                lazyListScope.items(
                    contacts,
                    key = { "workspace_" + key.workspaceId + "_" + key.departmentId + "_" + it.userId }
                ) { selected ->
                    ContactItem(selected, selectedParticipants, query, showSelected, onSelect, state)
                }
            }
        }

        // Colleagues always come last, after every workspace section.
        if (colleagues.isNotEmpty()) {
            lazyListScope.stickyHeader(key = "colleagues_participants") {
                ColleaguesHeader()
            }

            lazyListScope.items(colleagues, key = { "colleague_" + it.userId }) { selected ->
                ContactItem(selected, selectedParticipants, query, showSelected, onSelect, state)
            }
        }
    }
}
