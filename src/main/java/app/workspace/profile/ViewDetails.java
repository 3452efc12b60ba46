/*
 * Event asking to show details for a workspace, identified by its id; equality, hash and text form
 * all derive from that id alone.
 */
package app.workspace.profile;

import app.consent.state.ForgotPasswordEvent;

public final class ViewDetails extends ForgotPasswordEvent {
    public final String workspaceId;

    public ViewDetails(String str) {
        super();
        // The id must not be null; checkNotNullParameter throws otherwise, which keeps hashCode
        // from failing.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "workspaceId");
        this.workspaceId = str;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ViewDetails)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.workspaceId, ((ViewDetails) obj).workspaceId);
    }

    public final int hashCode() {
        return this.workspaceId.hashCode();
    }

    public final String toString() {
        return new StringBuilder("ViewDetails(workspaceId=").append(this.workspaceId).append(")").toString();
    }
}
