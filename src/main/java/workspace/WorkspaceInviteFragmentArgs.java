/*
 * Typed navigation arguments for the workspace invite screen: a required non-null company id and a
 * done-button flag that is false when absent. Equality, hashing and toString are based on both
 * fields.
 */
package workspace;

import app.ui.conversation.ConversationScreensKt;
import android.os.Bundle;

import androidx.navigation.NavArgs;

public final class WorkspaceInviteFragmentArgs implements NavArgs {
    public final String companyID;
    public final boolean doneButton;

    public WorkspaceInviteFragmentArgs(String str, boolean z) {
        this.companyID = str;
        this.doneButton = z;
    }

    public static final WorkspaceInviteFragmentArgs fromBundle(Bundle bundle) {
        ConversationScreensKt.checkParameterNotNull(bundle, "bundle");
        bundle.setClassLoader(WorkspaceInviteFragmentArgs.class.getClassLoader());
        // A missing companyID and one that is present but null both fail with
        // IllegalArgumentException, so every instance built by fromBundle has a company id.
        if (!bundle.containsKey("companyID")) {
            throw new IllegalArgumentException("Required argument \"companyID\" is missing and does not have an android:defaultValue");
        }
        String string = bundle.getString("companyID");
        if (string == null) {
            throw new IllegalArgumentException("Argument \"companyID\" is marked as non-null but was passed a null value.");
        }
        // doneButton is read only when its key exists, so an absent key gives false.
        return new WorkspaceInviteFragmentArgs(string, bundle.containsKey("doneButton") ? bundle.getBoolean("doneButton") : false);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WorkspaceInviteFragmentArgs)) {
            return false;
        }
        WorkspaceInviteFragmentArgs workspaceInviteFragmentArgs = (WorkspaceInviteFragmentArgs) obj;
        return ConversationScreensKt.areEqual(this.companyID, workspaceInviteFragmentArgs.companyID) && this.doneButton == workspaceInviteFragmentArgs.doneButton;
    }

    @Override
    public final int hashCode() {
        // For example, a companyID hashing to 2 with doneButton false gives 2 * 31 + 1237 = 1299.
        return this.companyID.hashCode() * 31 + (this.doneButton ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "WorkspaceInviteFragmentArgs(companyID=" + this.companyID + ", doneButton=" + this.doneButton + ")";
    }
}
