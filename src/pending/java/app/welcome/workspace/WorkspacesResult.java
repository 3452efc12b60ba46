package app.welcome.workspace;

import common.Hashing;

import java.util.List;

/**
 * Search state holding a workspace list. Equality and hash follow the list contents.
 */
public final class WorkspacesResult extends SearchState {
    public final List workspaces;

    public WorkspacesResult(List workspaces) {
        H5.j_2.l(workspaces, "workspaces");
        this.workspaces = workspaces;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WorkspacesResult)) {
            return false;
        }
        return H5.j_2.g(this.workspaces, ((WorkspacesResult) other).workspaces);
    }

    public final int hashCode() {
        return this.workspaces.hashCode();
    }

    public String toString() {
        // Prints as Result(...) rather than under the class name.
        return Hashing.appendValue(new StringBuilder("Result(workspaces="), this.workspaces, ")");
    }
}
