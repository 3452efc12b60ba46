/*
 * Holds the navigation argument for the add-primary-email screen, a single non-null
 * EmailVerifyFlow. fromBundle rebuilds it from a Bundle and throws when the key is missing, when
 * the flow type can't be stored in a Bundle, or when the stored value is null. equals, hashCode
 * and toString all derive from that one field.
 */
package app.profile.email;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

import app.ui.conversation.ConversationScreensKt;
import androidx.navigation.NavArgs;
import nz.co.dravonia.app.infrastructure.models.EmailVerifyFlow;

public final class AddPrimaryEmailFragmentArgs implements NavArgs {
    public final EmailVerifyFlow verifyFlow;

    public AddPrimaryEmailFragmentArgs(EmailVerifyFlow verifyFlow) {
        super();
        this.verifyFlow = verifyFlow;
    }

    public static final AddPrimaryEmailFragmentArgs fromBundle(Bundle bundle) {
        ConversationScreensKt.checkParameterNotNull(bundle, "bundle");
        // The class loader is set first so the stored flow object can be unmarshalled with this
        // app's classes.
        bundle.setClassLoader(AddPrimaryEmailFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("verifyFlow")) {
            throw new IllegalArgumentException("Required argument \"verifyFlow\" is missing and does not have an android:defaultValue");
        }
        // This tests the declared type, not the stored value, so it passes or fails the same way
        // on every call.
        if (!Parcelable.class.isAssignableFrom(EmailVerifyFlow.class)
                && !Serializable.class.isAssignableFrom(EmailVerifyFlow.class)) {
            throw new UnsupportedOperationException(EmailVerifyFlow.class.getName()
                    .concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        // bundle.get returns an untyped value, so the cast throws ClassCastException if another
        // type was stored under this key.
        EmailVerifyFlow flow = (EmailVerifyFlow) bundle.get("verifyFlow");
        if (flow == null) {
            throw new IllegalArgumentException("Argument \"verifyFlow\" is marked as non-null but was passed a null value.");
        }
        return new AddPrimaryEmailFragmentArgs(flow);
    }

    @Override
    public boolean equals(Object other) {
        boolean b;
        if (this == other) {
            b = true;
        }
        else if (!(other instanceof AddPrimaryEmailFragmentArgs)) {
            b = false;
        }
        else {
            // This is a reference comparison: two args are equal only when they hold the identical
            // flow object.
            b = this.verifyFlow == ((AddPrimaryEmailFragmentArgs) other).verifyFlow;
        }
        return b;
    }

    @Override
    public int hashCode() {
        // fromBundle never yields a null flow, so args built through it always hash without
        // failing.
        return this.verifyFlow.hashCode();
    }

    @Override
    public String toString() {
        return "AddPrimaryEmailFragmentArgs(verifyFlow=" + this.verifyFlow + ")";
    }
}
