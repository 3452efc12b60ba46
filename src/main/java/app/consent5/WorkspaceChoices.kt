package app.consent5

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import nz.co.dravonia.app.infrastructure.models.Workspace
import selection.SelectionItem

/**
 * The workspaces to file new media under: "Default" (empty id) always first, then one entry per
 * workspace, keyed by its id and shown by its name; none selected.
 * (The branch of the merged flow transform that NewMediaPatientViewModel used.)
 */
fun workspaceChoices(workspaces: List<Workspace>): List<SelectionItem> {
    val items = workspaces.map { SelectionItem(it.id, it.name, false) }.toMutableList()
    items.add(0, SelectionItem("", "Default", false))
    return items
}

/** [workspaceChoices] over each workspace the flow gives (none while it gives null). */
fun Flow<Workspace?>.toWorkspaceChoices(): Flow<List<SelectionItem>> =
    map { workspace -> workspaceChoices(listOfNotNull(workspace)) }
