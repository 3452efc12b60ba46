/*
 * Typed navigation arguments for the workspace details screen, read from a Bundle: a required
 * company id and a remove-workspace flag that is optional. Equality and hashing use both fields,
 * so two argument sets with the same values compare and hash alike.
 */
package workspace;

import app.ui.conversation.ConversationScreensKt;
import android.os.Bundle;

import androidx.navigation.NavArgs;

public final class EditWorkspaceDetailsFragmentArgs implements NavArgs {
    public final String companyID;
    public final boolean removeWorkspace;

    public EditWorkspaceDetailsFragmentArgs(String str, boolean z) {
        this.companyID = str;
        this.removeWorkspace = z;
    }

    public static final EditWorkspaceDetailsFragmentArgs fromBundle(Bundle bundle) {
        ConversationScreensKt.checkParameterNotNull(bundle, "bundle");
        // Setting the class loader before any read lets the bundle unparcel its contents with this
        // app's classes.
        bundle.setClassLoader(EditWorkspaceDetailsFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("companyID")) {
            throw new IllegalArgumentException("Required argument \"companyID\" is missing and does not have an android:defaultValue");
        }
        String string = bundle.getString("companyID");
        // A key that is present but holds null is rejected just like a missing key, so companyID
        // is never null after fromBundle. A missing removeWorkspace key gives false.
        if (string == null) {
            throw new IllegalArgumentException("Argument \"companyID\" is marked as non-null but was passed a null value.");
        }
        return new EditWorkspaceDetailsFragmentArgs(string, bundle.containsKey("removeWorkspace") ? bundle.getBoolean("removeWorkspace") : false);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EditWorkspaceDetailsFragmentArgs)) {
            return false;
        }
        EditWorkspaceDetailsFragmentArgs editWorkspaceDetailsFragmentArgs = (EditWorkspaceDetailsFragmentArgs) obj;
        return ConversationScreensKt.areEqual(this.companyID, editWorkspaceDetailsFragmentArgs.companyID) && this.removeWorkspace == editWorkspaceDetailsFragmentArgs.removeWorkspace;
    }

    @Override
    public final int hashCode() {
        // The boolean part uses 1231 for true and 1237 for false, as Boolean.hashCode does. For
        // example, a companyID hashing to 10 with the flag true gives 10 * 31 + 1231 = 1541.
        return this.companyID.hashCode() * 31 + (this.removeWorkspace ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "EditWorkspaceDetailsFragmentArgs(companyID=" + this.companyID + ", removeWorkspace=" + this.removeWorkspace + ")";
    }
}
