package app.consent4

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import nz.co.dravonia.app.infrastructure.models.Workspace
import selection.SelectionItem

/**
 * The consent forms to choose from: "Default consent form" always first (even with no workspace),
 * then one "<workspace name> consent form" per workspace, keyed by the workspace id; none selected.
 * (The branch of the merged flow transform that PatientDataViewModel used.)
 */
fun consentFormChoices(workspaces: List<Workspace>): List<SelectionItem> {
    val items = workspaces.map { SelectionItem(it.id, "${it.name} consent form", false) }.toMutableList()
    items.add(0, SelectionItem("Default consent form", "Default consent form", false))
    return items
}

/** [consentFormChoices] over each workspace the flow gives (none while it gives null). */
fun Flow<Workspace?>.toConsentFormChoices(): Flow<List<SelectionItem>> =
    map { workspace -> consentFormChoices(listOfNotNull(workspace)) }
