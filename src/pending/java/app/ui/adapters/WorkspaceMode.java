package app.ui.adapters;

import app.util4.FilterMode;

/**
 * Same shape as DepartmentMode but a separate type: a WorkspaceMode never equals a DepartmentMode,
 * even when the ids are equal.
 */
public final class WorkspaceMode extends FilterMode {
    public final String workspaceId;

    public WorkspaceMode(String str) {
        H5.j_2.l(str, "workspaceId");
        this.workspaceId = str;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WorkspaceMode)) {
            return false;
        }
        if (!H5.j_2.g(this.workspaceId, ((WorkspaceMode) obj).workspaceId)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.workspaceId.hashCode();
    }

    public final String toString() {
        return A.h_2.v(new StringBuilder("Workspace(workspaceId="), this.workspaceId, ")");
    }
}
