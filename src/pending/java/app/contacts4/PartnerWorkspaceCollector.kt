/*
 * Turns a map of workspaces keyed by a partner flag into collapsed participant category entries
 * and emits an updated view state downstream. Each emitted map is logged per key and filtered to
 * the target workspace or the listed ids. The result is then merged into the view model's current
 * state.
 */
package app.contacts4

import app.ixrera.ParticipantCategoryItem
import app.ixrera.IxreRaViewState
import kotlinx.coroutines.flow.FlowCollector
import logging.AppLogger
import nz.co.dravonia.app.infrastructure.models.Workspace

internal class PartnerWorkspaceCollector(
    private val downstream: FlowCollector<IxreRaViewState>,
    private val repository: NewTeamChatViewModel,
    private val workspaceId: String,
    private val excludedIds: List<String>,
) : FlowCollector<Map<Boolean, List<Workspace>>> {
    override suspend fun emit(value: Map<Boolean, List<Workspace>>) {
        val categoryItems = ArrayList<ParticipantCategoryItem>()
        for (entry in value) {
            val isPartner = entry.key
            val list = entry.value
            AppLogger.instance.log(
                "isPartner = $isPartner ${list.joinToString(transform = ConnectionFilterState.workspaceLabel)}"
            )

            categoryItems.addAll(list
                .filter {
                    // Keeps a workspace when its id equals workspaceId or appears in excludedIds;
                    // for example, workspaceId "a" and excludedIds ["b"] keep workspaces a and b
                    // and drop c.
                    it.id == workspaceId || excludedIds.contains(
                        it.id
                    )
                }
                .map { item: Workspace ->
                    ParticipantCategoryItem(
                        item.id,
                        item.name,
                        isExpanded = false,
                        isLoading = false,
                        isVerified = item.isVerified,
                        emptyList(),
                        emptyList(), false
                    )
                })
        }

        // Falls back to an empty state when the current value is not an IxreRaViewState, so only
        // the category list differs from the previous state.
        val previousState =
            repository.uiState.value as? IxreRaViewState
                ?: IxreRaViewState(null, emptyList(), emptyList())

        val newState = previousState.copy(participantCategoryItems = categoryItems)
        downstream.emit(newState)
    }
}
