/*
 * Describes a workspace by id, name, an own-workspace flag and a verification status, and checks
 * the three object fields at construction. equals compares the four fields in turn and stops at
 * the first mismatch. hashCode folds the same four fields with multiplier 31, so equal models hash
 * alike.
 */
package app.auth2;



import app.ui.conversation.ConversationScreensKt;
import nz.co.dravonia.app.infrastructure.models.response.VerificationStatus;

public final class WorkspaceModel {
    public final String id;
    public final String name;
    public final boolean isUserWorkspace;
    public final VerificationStatus verificationStatus;

    public WorkspaceModel(String id, String name, boolean isUserWorkspace, VerificationStatus verificationStatus) {
        ConversationScreensKt.checkParameterNotNull(id, "id");
        ConversationScreensKt.checkParameterNotNull(name, "name");
        ConversationScreensKt.checkParameterNotNull(verificationStatus, "verificationStatus");
        this.id = id;
        this.name = name;
        this.isUserWorkspace = isUserWorkspace;
        this.verificationStatus = verificationStatus;
    }

    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WorkspaceModel)) {
            return false;
        }
        WorkspaceModel other = (WorkspaceModel) o;
        String otherId = other.id;
        String ownId = this.id;
        if (!ConversationScreensKt.areEqual(ownId, otherId)) {
            return false;
        }
        if (!ConversationScreensKt.areEqual(this.name, other.name)) {
            return false;
        }
        if (this.isUserWorkspace != other.isUserWorkspace) {
            return false;
        }
        // The status is compared by reference. Two models match only when they hold the same
        // status instance.
        if (this.verificationStatus != other.verificationStatus) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int hashCode = this.id.hashCode();
        // Expands to ((id*31 + name)*31 + flag)*31 + status, where flag is 1231 for true and 1237
        // for false. Int overflow simply wraps, which still yields a usable hash.
        return this.verificationStatus.hashCode() + ((((hashCode * 31) + this.name.hashCode()) * 31 + (this.isUserWorkspace ? 1231 : 1237)) * 31);
    }

    public final String toString() {
        return "WorkspaceModel(id=" + this.id + ", name=" + this.name + ", isUserWorkspace=" + this.isUserWorkspace + ", verificationStatus=" + this.verificationStatus + ")";
    }
}
