/*
 * Carries the single required name for creating a new workspace.
 */
package nz.co.dravonia.app.infrastructure.models.request

data class CreateWorkspaceRequest (
    val name: String
)
