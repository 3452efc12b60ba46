/*
 * Event carrying the workspace chosen in the picker; equality and hashing use only that workspace.
 */
package app.welcome.workspace;

import kotlin.jvm.internal.Intrinsics;
import app.util4.WorkspaceEvent;

import nz.co.dravonia.app.infrastructure.models.IDName;

public final class WorkspaceSelected extends WorkspaceEvent {
    public final IDName workspace;

    public WorkspaceSelected(IDName workspace) {
        this.workspace = workspace;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WorkspaceSelected)) {
            return false;
        }
        return Intrinsics.areEqual(this.workspace, ((WorkspaceSelected) other).workspace);
    }

    public final int hashCode() {
        // Dereferences workspace, so only non-null workspaces can be hashed; the result callback
        // checks for null before creating this event.
        return this.workspace.hashCode();
    }

    public String toString() {
        return "WorkspaceSelected(workspace=" + this.workspace + ")";
    }
}
