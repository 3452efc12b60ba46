/*
 * A function object that maps a Workspace to a String; every branch on kind returns data.name, so
 * the three companion instances give the same result.
 */
package profile

import nz.co.dravonia.app.infrastructure.models.Workspace

class WorkspaceNameMapper(
    private val kind: Int,
) : (Workspace) -> String {
    override fun invoke(data: Workspace): String {
        return when (kind) {
            0 -> data.name
            1 -> data.name
            else -> data.name
        }
    }

    companion object {
        val NAME_MAPPER = WorkspaceNameMapper(0)
        val ALT_NAME_MAPPER = WorkspaceNameMapper(1)
        val FALLBACK_NAME_MAPPER = WorkspaceNameMapper(2)
    }
}
