/*
 * A filter mode that names a workspace by id; DirectoryAdapter uses it to pick the matching
 * workspace of a contact for the detail line. Equality and hash depend on the id alone. Two
 * department modes with the same id are equal, but a WorkspaceMode with that id is not.
 */
package app.ui.adapters;

import app.util4.FilterMode;

public final class DepartmentMode extends FilterMode {
    public final String workspaceId;

    public DepartmentMode(String str) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "workspaceId");
        this.workspaceId = str;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DepartmentMode)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.workspaceId, ((DepartmentMode) obj).workspaceId)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.workspaceId.hashCode();
    }

    public final String toString() {
        return new StringBuilder("Department(workspaceId=").append(this.workspaceId).append(")").toString();
    }
}
