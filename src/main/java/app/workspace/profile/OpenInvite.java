/*
 * Event that carries a workspace id for opening an invite; two events are equal exactly when their
 * ids are equal.
 */
package app.workspace.profile;

import app.consent.state.ForgotPasswordEvent;

public final class OpenInvite extends ForgotPasswordEvent {
    public final String workspaceId;

    public OpenInvite(String str) {
        super();
        // Null is rejected here, so hashCode can call workspaceId.hashCode without a null check.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "workspaceId");
        this.workspaceId = str;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OpenInvite)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.workspaceId, ((OpenInvite) obj).workspaceId);
    }

    public final int hashCode() {
        return this.workspaceId.hashCode();
    }

    public final String toString() {
        return new StringBuilder("OpenInvite(workspaceId=").append(this.workspaceId).append(")").toString();
    }
}
