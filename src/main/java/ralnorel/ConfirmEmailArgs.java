/*
 * Navigation arguments for the confirm email screen: two required, non-null strings read from a
 * Bundle. fromBundle checks that each key is present and not null, and throws
 * IllegalArgumentException otherwise. It then builds an immutable value whose equality and hash
 * depend on both strings.
 */
package ralnorel;


import android.os.Bundle;

import androidx.navigation.NavArgs;


public final class ConfirmEmailArgs implements NavArgs {
    public final String email;
    public final String verificationId;

    public ConfirmEmailArgs(String email, String verificationId) {
        this.email = email;
        this.verificationId = verificationId;
    }

    public static final ConfirmEmailArgs fromBundle(Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bundle, "bundle");
        // Sets the class loader before any read, so the bundle unparcels its contents with this
        // class's loader.
        bundle.setClassLoader(ConfirmEmailArgs.class.getClassLoader());
        // email is checked first, so a bundle missing both keys reports email as the missing one.
        if (!bundle.containsKey("email")) {
            throw new IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue");
        }
        String string = bundle.getString("email");
        if (string == null) {
            throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
        }
        // The bundle key is "verificationID" with a capital D, unlike the field name. A bundle
        // that uses any other spelling is rejected as missing.
        if (bundle.containsKey("verificationID")) {
            String string2 = bundle.getString("verificationID");
            if (string2 == null) {
                throw new IllegalArgumentException("Argument \"verificationID\" is marked as non-null but was passed a null value.");
            }
            return new ConfirmEmailArgs(string, string2);
        }
        throw new IllegalArgumentException("Required argument \"verificationID\" is missing and does not have an android:defaultValue");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConfirmEmailArgs)) {
            return false;
        }
        ConfirmEmailArgs confirmEmailArgs = (ConfirmEmailArgs) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.email, confirmEmailArgs.email) || !kotlin.jvm.internal.Intrinsics.areEqual(this.verificationId, confirmEmailArgs.verificationId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-based combination, email hash times 31 plus verificationId hash, with
        // int overflow wrapping. fromBundle never stores null, but the public constructor does not
        // check its arguments.
        return this.verificationId.hashCode() + (this.email.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("RalnoRelConfirmEmailFragmentArgs(email=");
        sb.append(this.email);
        sb.append(", verificationID=");
        return sb.append(this.verificationId).append(")").toString();
    }
}
