/*
 * Holds the RegisterUserRequest navigation argument and rebuilds it from a Bundle, rejecting a
 * missing key, a type that is neither Parcelable nor Serializable, or a null value.
 */
package registration;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

import app.ui.conversation.ConversationScreensKt;
import androidx.navigation.NavArgs;
import nz.co.dravonia.app.infrastructure.models.request.RegisterUserRequest;

public final class PasswordCreateFragmentArgs implements NavArgs {
    /**
     * Non-null when built by fromBundle; the public constructor does no check, and hashCode throws
     * NullPointerException on null.
     */
    public final RegisterUserRequest registerUser;

    public PasswordCreateFragmentArgs(RegisterUserRequest registerUser) {
        this.registerUser = registerUser;
    }

    public static final PasswordCreateFragmentArgs fromBundle(Bundle bundle) {
        ConversationScreensKt.checkParameterNotNull(bundle, "bundle");
        // Set before reading so the bundle can unparcel RegisterUserRequest with this app's class
        // loader.
        bundle.setClassLoader(PasswordCreateFragmentArgs.class.getClassLoader());
        // Checks run in order: key present, type storable, value non-null; each failure throws
        // instead of returning.
        if (!bundle.containsKey("registerUser")) {
            throw new IllegalArgumentException("Required argument \"registerUser\" is missing and does not have an android:defaultValue");
        } else if (!Parcelable.class.isAssignableFrom(RegisterUserRequest.class) && !Serializable.class.isAssignableFrom(RegisterUserRequest.class)) {
            throw new UnsupportedOperationException(RegisterUserRequest.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        } else {
            // A value of another type under this key throws ClassCastException at this cast.
            RegisterUserRequest request = (RegisterUserRequest) bundle.get("registerUser");
            if (request == null) {
                throw new IllegalArgumentException("Argument \"registerUser\" is marked as non-null but was passed a null value.");
            } else {
                return new PasswordCreateFragmentArgs(request);
            }
        }
    }

    @Override
    public final String toString() {
        return "PasswordCreateFragmentArgs(registerUser=" + this.registerUser + ")";
    }

    @Override
    public final int hashCode() {
        return this.registerUser.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof PasswordCreateFragmentArgs) {
                PasswordCreateFragmentArgs args = (PasswordCreateFragmentArgs) other;
                // Equality rests only on registerUser, compared through
                // ConversationScreensKt.areEqual.
                if (ConversationScreensKt.areEqual(this.registerUser, args.registerUser)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
