package app.connections

/** The user chose the workspace [workspaceId] on the My network screen: the screen opens it. */
class OpenWorkspaceEvent(val workspaceId: String) : NetworkEvent() {
    override fun equals(other: Any?): Boolean = other is OpenWorkspaceEvent && other.workspaceId == workspaceId

    override fun hashCode(): Int = workspaceId.hashCode()

    override fun toString(): String = "OpenWorkspaceEvent(workspaceId=$workspaceId)"
}
