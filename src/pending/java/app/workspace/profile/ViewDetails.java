package app.workspace.profile;

import app.connections.NetworkEvent;

/**
 * Event carrying a required workspaceId. Two instances are equal exactly when their ids are equal.
 */
public final class ViewDetails extends NetworkEvent {
    public final String workspaceId;

    public ViewDetails(String str) {
        super();
        // A null id fails here, which hashCode relies on.
        H5.j_2.l(str, "workspaceId");
        this.workspaceId = str;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ViewDetails)) {
            return false;
        }
        return H5.j_2.g(this.workspaceId, ((ViewDetails) obj).workspaceId);
    }

    public final int hashCode() {
        return this.workspaceId.hashCode();
    }

    public final String toString() {
        return A.h_2.v(new StringBuilder("ViewDetails(workspaceId="), this.workspaceId, ")");
    }
}
