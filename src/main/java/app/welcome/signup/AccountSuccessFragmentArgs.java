/*
 * Holds the one navigation argument of the account-success screen, the email verification, and
 * rebuilds it from a Bundle. fromBundle requires the "emailVerification" key, checks that the
 * argument's type can travel in a bundle, and casts the stored value. equals, hashCode and
 * toString are all derived from that single field.
 */
package app.welcome.signup;

import app.ui.conversation.ConversationScreensKt;
import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;


import androidx.navigation.NavArgs;

import nz.co.dravonia.app.infrastructure.models.EmailVerification;

public final class AccountSuccessFragmentArgs implements NavArgs {
    /**
     * May be null: fromBundle passes on whatever bundle.get returns for a key that is present, and
     * hashCode maps a null value to 0.
     */
    public final EmailVerification emailVerification;

    public AccountSuccessFragmentArgs(EmailVerification emailVerification) {
        this.emailVerification = emailVerification;
    }

    public static final AccountSuccessFragmentArgs fromBundle(Bundle bundle) {
        ConversationScreensKt.checkParameterNotNull(bundle, "bundle");
        // The bundle's class loader is set first so that a Parcelable value stored under the key
        // can be unmarshalled with this app's classes.
        bundle.setClassLoader(AccountSuccessFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("emailVerification")) {
            // The test is on the declared class, not on the stored value, so every call takes the
            // same branch.
            if (Parcelable.class.isAssignableFrom(EmailVerification.class) || Serializable.class.isAssignableFrom(EmailVerification.class)) {
                return new AccountSuccessFragmentArgs((EmailVerification) bundle.get("emailVerification"));
            }
            throw new UnsupportedOperationException(EmailVerification.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        // A bundle without the key is rejected outright, because no default value exists.
        throw new IllegalArgumentException("Required argument \"emailVerification\" is missing and does not have an android:defaultValue");
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AccountSuccessFragmentArgs)) {
            return false;
        }
        return ConversationScreensKt.areEqual(this.emailVerification, ((AccountSuccessFragmentArgs) obj).emailVerification);
    }

    public final int hashCode() {
        EmailVerification emailVerification = this.emailVerification;
        if (emailVerification == null) {
            return 0;
        }
        return emailVerification.hashCode();
    }

    public final String toString() {
        return "AccountSuccessFragmentArgs(emailVerification=" + this.emailVerification + ")";
    }
}
