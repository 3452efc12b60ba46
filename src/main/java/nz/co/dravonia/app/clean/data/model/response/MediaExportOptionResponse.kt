/*
 * Describes one export option: its id, owning workspace, name, type and optional description.
 */
package nz.co.dravonia.app.clean.data.model.response

import nz.co.dravonia.app.infrastructure.models.Workspace

data class MediaExportOptionResponse(
    val id: String,
    val company: Workspace,
    val name: String,
    val description: String?,
    val type: String
)
