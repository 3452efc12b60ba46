/*
 * Holds the country code required by the country-unavailable screen and rebuilds it from a Bundle.
 * fromBundle rejects both a missing key and a null value with IllegalArgumentException, so a value
 * built this way always has a non-null code. equals, hashCode and toString are all derived from
 * that code.
 */
package app.welcome.signup;

import app.ui.conversation.ConversationScreensKt;
import android.os.Bundle;


import androidx.navigation.NavArgs;

public final class CountryUnavailableFragmentArgs implements NavArgs {
    public final String countryCode;

    public CountryUnavailableFragmentArgs(String str) {
        this.countryCode = str;
    }

    public static final CountryUnavailableFragmentArgs fromBundle(Bundle bundle) {
        ConversationScreensKt.checkParameterNotNull(bundle, "bundle");
        // Sets the class loader before anything is read from the bundle.
        bundle.setClassLoader(CountryUnavailableFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("countryCode")) {
            String string = bundle.getString("countryCode");
            // A key that is present but holds null gets its own error, separate from a missing
            // key.
            if (string != null) {
                return new CountryUnavailableFragmentArgs(string);
            }
            throw new IllegalArgumentException("Argument \"countryCode\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"countryCode\" is missing and does not have an android:defaultValue");
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CountryUnavailableFragmentArgs)) {
            return false;
        }
        return ConversationScreensKt.areEqual(this.countryCode, ((CountryUnavailableFragmentArgs) obj).countryCode);
    }

    public final int hashCode() {
        // This is called on the field without a null check, so it expects the non-null code that
        // fromBundle guarantees.
        return this.countryCode.hashCode();
    }

    public final String toString() {
        return new StringBuilder("CountryUnavailableFragmentArgs(countryCode=").append(this.countryCode).append(")").toString();
    }
}
