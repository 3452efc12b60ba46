/*
 * Record of one export option for a workspace; exported starts false and may change.
 */
package nz.co.dravonia.app.infrastructure.models

data class MediaExportOption(
        val id: String,
        val company: Workspace,
        val name: String,
        val description: String?,
        val type: String,
        @Transient var exported: Boolean = false
)
