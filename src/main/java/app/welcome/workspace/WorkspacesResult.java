/*
 * Search state that shows a list of workspaces; the query filter acts only while this is the
 * current state.
 */
package app.welcome.workspace;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;

public final class WorkspacesResult extends SearchState {
    public final List workspaces;

    public WorkspacesResult(List workspaces) {
        Intrinsics.checkNotNullParameter(workspaces, "workspaces");
        this.workspaces = workspaces;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WorkspacesResult)) {
            return false;
        }
        // List equality compares elements in order, so two results holding the same workspaces in
        // a different order are not equal.
        return Intrinsics.areEqual(this.workspaces, ((WorkspacesResult) other).workspaces);
    }

    public final int hashCode() {
        return this.workspaces.hashCode();
    }

    public String toString() {
        return new StringBuilder("Result(workspaces=").append(this.workspaces).append(")").toString();
    }
}
