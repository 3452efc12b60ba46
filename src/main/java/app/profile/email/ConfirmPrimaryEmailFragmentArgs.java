/*
 * Navigation arguments for the confirm-primary-email screen: the email address and the
 * verification id, both required and non-null. fromBundle reads them under the keys "email" and
 * "verificationID". It throws IllegalArgumentException when a key is absent or maps to null. The
 * remaining methods give value semantics over the two strings.
 */
package app.profile.email;

import android.os.Bundle;

import app.ui.conversation.ConversationScreensKt;
import androidx.navigation.NavArgs;

public final class ConfirmPrimaryEmailFragmentArgs implements NavArgs {
    public final String email;
    public final String verificationId;

    public ConfirmPrimaryEmailFragmentArgs(String email, String verificationId) {
        super();
        this.email = email;
        this.verificationId = verificationId;
    }

    public static final ConfirmPrimaryEmailFragmentArgs fromBundle(Bundle bundle) {
        ConversationScreensKt.checkParameterNotNull(bundle, "bundle");
        // The class loader is set before any read so that values can be unmarshalled with this
        // app's classes.
        bundle.setClassLoader(ConfirmPrimaryEmailFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("email")) {
            throw new IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue");
        }
        // getString returns null both for a stored null and for a non-string value under this key,
        // so either case ends in the error below.
        String email = bundle.getString("email");
        if (email == null) {
            throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
        }
        // The key is spelled "verificationID", with a capital ID, while the field is
        // verificationId; whoever builds the bundle must use the capitalised key.
        if (!bundle.containsKey("verificationID")) {
            throw new IllegalArgumentException("Required argument \"verificationID\" is missing and does not have an android:defaultValue");
        }
        String verificationId = bundle.getString("verificationID");
        if (verificationId == null) {
            throw new IllegalArgumentException("Argument \"verificationID\" is marked as non-null but was passed a null value.");
        }
        return new ConfirmPrimaryEmailFragmentArgs(email, verificationId);
    }

    @Override
    public boolean equals(Object other) {
        boolean b;
        if (this == other) {
            b = true;
        }
        else if (!(other instanceof ConfirmPrimaryEmailFragmentArgs)) {
            b = false;
        }
        else {
            ConfirmPrimaryEmailFragmentArgs that = (ConfirmPrimaryEmailFragmentArgs) other;
            if (!ConversationScreensKt.areEqual(this.email, that.email)) {
                b = false;
            }
            else if (!ConversationScreensKt.areEqual(this.verificationId, that.verificationId)) {
                b = false;
            }
            else {
                b = true;
            }
        }
        return b;
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier combination: if the string hashes are 2 and 5, the result
        // is 2*31+5 = 67. Both fields are non-null on the fromBundle path.
        return this.email.hashCode() * 31 + this.verificationId.hashCode();
    }

    @Override
    public String toString() {
        // The label writes verificationID to match the bundle key, not the field name.
        return new StringBuilder("ConfirmPrimaryEmailFragmentArgs(email=").append(this.email)
                .append(", verificationID=").append(this.verificationId).append(")").toString();
    }
}
