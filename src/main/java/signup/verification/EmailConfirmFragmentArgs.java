/*
 * Navigation arguments for EmailConfirmFragment, holding one required RegisterUserRequest.
 * fromBundle reads it out of a Bundle and throws instead of returning an instance when the
 * argument cannot be used.
 */
package signup.verification;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

import app.ui.conversation.ConversationScreensKt;
import androidx.navigation.NavArgs;
import nz.co.dravonia.app.infrastructure.models.request.RegisterUserRequest;

public final class EmailConfirmFragmentArgs implements NavArgs {
    public final RegisterUserRequest registerUser;

    public EmailConfirmFragmentArgs(RegisterUserRequest registerUserRequest) {
        this.registerUser = registerUserRequest;
    }

    public static final EmailConfirmFragmentArgs fromBundle(Bundle bundle) {
        // The bundle needs this class loader to rebuild the RegisterUserRequest when it was stored
        // parcelled.
        bundle.setClassLoader(EmailConfirmFragmentArgs.class.getClassLoader());
        // Checks run in a fixed order. A missing key throws IllegalArgumentException, a type that
        // is neither Parcelable nor Serializable throws UnsupportedOperationException, and a null
        // stored value throws IllegalArgumentException.
        if (bundle.containsKey("registerUser")) {
            RegisterUserRequest registerUserRequest;
            // The type test depends only on RegisterUserRequest's class, so it gives the same
            // answer on every call.
            if (Parcelable.class.isAssignableFrom(RegisterUserRequest.class) || Serializable.class.isAssignableFrom(RegisterUserRequest.class)) {
                registerUserRequest = (RegisterUserRequest) bundle.get("registerUser");
                if (registerUserRequest == null) {
                    throw new IllegalArgumentException("Argument \"registerUser\" is marked as non-null but was passed a null value.");
                }
                return new EmailConfirmFragmentArgs(registerUserRequest);
            }
            throw new UnsupportedOperationException(RegisterUserRequest.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        throw new IllegalArgumentException("Required argument \"registerUser\" is missing and does not have an android:defaultValue");
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EmailConfirmFragmentArgs)) {
            return false;
        }
        return ConversationScreensKt.areEqual(this.registerUser, ((EmailConfirmFragmentArgs) obj).registerUser);
    }

    @Override
    public final int hashCode() {
        // Uses the request's own hashCode, while equals uses ConversationScreensKt.areEqual on the
        // same field.
        return this.registerUser.hashCode();
    }

    @Override
    public final String toString() {
        return "EmailConfirmFragmentArgs(registerUser=" + this.registerUser + ")";
    }
}
