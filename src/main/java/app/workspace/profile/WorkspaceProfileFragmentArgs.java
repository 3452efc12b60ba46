/*
 * Navigation arguments for the workspace profile screen, holding one required company id read from
 * the companyID bundle key.
 */
package app.workspace.profile;

import android.os.Bundle;

public final class WorkspaceProfileFragmentArgs implements androidx.navigation.NavArgs {

    public final String companyId;

    /**
     * The constructor itself does no null check; only fromBundle enforces a non-null id.
     */
    public WorkspaceProfileFragmentArgs(String str) {
        this.companyId = str;
    }

    public static final WorkspaceProfileFragmentArgs fromBundle(Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bundle, "bundle");
        bundle.setClassLoader(WorkspaceProfileFragmentArgs.class.getClassLoader());
        // A missing key and a present key holding null are reported with different
        // IllegalArgumentException messages; only a non-null string produces an instance.
        if (!bundle.containsKey("companyID")) {
            throw new IllegalArgumentException("Required argument \"companyID\" is missing and does not have an android:defaultValue");
        }
        String string = bundle.getString("companyID");
        if (string != null) {
            return new WorkspaceProfileFragmentArgs(string);
        }
        throw new IllegalArgumentException("Argument \"companyID\" is marked as non-null but was passed a null value.");
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WorkspaceProfileFragmentArgs)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.companyId, ((WorkspaceProfileFragmentArgs) obj).companyId);
    }

    public final int hashCode() {
        return this.companyId.hashCode();
    }

    public final String toString() {
        // toString prints the bundle key spelling, companyID, not the field name.
        return new StringBuilder("WorkspaceProfileFragmentArgs(companyID=").append(this.companyId).append(")").toString();
    }
}
