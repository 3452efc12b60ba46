/*
 * Navigation arguments for RalnoRelDetailsFragment, holding one required EmailVerification.
 * fromBundle rebuilds them from a Bundle and fails with a distinct exception for each problem: a
 * missing key, a type that is neither Parcelable nor Serializable, or a stored null. equals and
 * hashCode compare by the email verification alone.
 */
package workspace;

import app.ui.conversation.ConversationScreensKt;
import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

import androidx.navigation.NavArgs;
import nz.co.dravonia.app.infrastructure.models.EmailVerification;

public final class RalnoRelDetailsFragmentArgs implements androidx.navigation.NavArgs {
	public final EmailVerification emailVerification;

	public RalnoRelDetailsFragmentArgs(EmailVerification emailVerification) {
        this.emailVerification = emailVerification;
    }

    public static final RalnoRelDetailsFragmentArgs fromBundle(Bundle bundle) {
        EmailVerification emailVerification;
		ConversationScreensKt.checkParameterNotNull(bundle, "bundle");
        // The class loader is set before reading so the Bundle can unparcel EmailVerification, a
        // class loaded by the app's loader.
        bundle.setClassLoader(RalnoRelDetailsFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("emailVerification")) {
			throw new IllegalArgumentException("Required argument \"emailVerification\" is missing and does not have an android:defaultValue");
		}
		// Both isAssignableFrom tests look at the class, not the stored value, so this branch
		// gives the same outcome on every call.
		if (Parcelable.class.isAssignableFrom(EmailVerification.class) || Serializable.class.isAssignableFrom(EmailVerification.class)) {
			emailVerification = (EmailVerification) bundle.get("emailVerification");
		} else {
            throw new UnsupportedOperationException(EmailVerification.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
		}
		// A key that is present but holds null is still rejected, because the argument is declared
		// non-null.
		if (emailVerification != null) {
			return new RalnoRelDetailsFragmentArgs(emailVerification);
		}
		throw new IllegalArgumentException("Argument \"emailVerification\" is marked as non-null but was passed a null value.");
	}

	@Override
    public final boolean equals(Object obj) {
		if (this == obj) {
            return true;
        }
        return (obj instanceof RalnoRelDetailsFragmentArgs) && ConversationScreensKt.areEqual(this.emailVerification, ((RalnoRelDetailsFragmentArgs) obj).emailVerification);
    }

    @Override
    public final int hashCode() {
		// Relies on the non-null value that fromBundle enforces. The public constructor does not
		// check for null.
		return this.emailVerification.hashCode();
    }

    @Override
    public final String toString() {
		return "RalnoRelDetailsFragmentArgs(emailVerification=" + this.emailVerification + ")";
    }
}
