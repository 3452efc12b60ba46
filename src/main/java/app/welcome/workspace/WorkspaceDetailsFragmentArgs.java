/*
 * Navigation arguments for the workspace details screen, holding one required verified-email
 * object. fromBundle validates the bundle and throws IllegalArgumentException when the argument is
 * absent or null, so an instance it builds always has a non-null email.
 */
package app.welcome.workspace;

import androidx.navigation.NavArgs;
import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

import nz.co.dravonia.app.infrastructure.models.EmailVerification;

public final class WorkspaceDetailsFragmentArgs implements NavArgs {
    public final EmailVerification emailVerification;

    public WorkspaceDetailsFragmentArgs(EmailVerification emailVerification) {
        this.emailVerification = emailVerification;
    }

    public static final WorkspaceDetailsFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // Setting the app's class loader first lets the bundle rebuild the app's own parcelable
        // type when it is read below.
        bundle.setClassLoader(WorkspaceDetailsFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("emailVerification")) {
            throw new IllegalArgumentException("Required argument \"emailVerification\" is missing and does not have an android:defaultValue");
        }
        // Example: with EmailVerification implementing Parcelable, the first test is false and the
        // check passes, while a type implementing neither would stop here.
        if (!Parcelable.class.isAssignableFrom(EmailVerification.class) && !Serializable.class.isAssignableFrom(EmailVerification.class)) {
            throw new UnsupportedOperationException(EmailVerification.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        // A value of another type stored under this key would fail the cast with
        // ClassCastException.
        EmailVerification emailVerification = (EmailVerification) bundle.get("emailVerification");
        if (emailVerification != null) {
            return new WorkspaceDetailsFragmentArgs(emailVerification);
        }
        throw new IllegalArgumentException("Argument \"emailVerification\" is marked as non-null but was passed a null value.");
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WorkspaceDetailsFragmentArgs)) {
            return false;
        }
        return Intrinsics.areEqual(this.emailVerification, ((WorkspaceDetailsFragmentArgs) other).emailVerification);
    }

    public final int hashCode() {
        return this.emailVerification.hashCode();
    }

    public String toString() {
        return "WorkspaceDetailsFragmentArgs(emailVerification=" + this.emailVerification + ")";
    }
}
