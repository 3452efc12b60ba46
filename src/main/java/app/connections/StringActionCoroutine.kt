/*
 * Emits an OpenWorkspaceEvent with the given id on networkEvents.
 */
package app.connections

internal suspend fun NetworkViewModel.stringAction(id: String) =
    networkEvents.emit(OpenWorkspaceEvent(id))
