/*
 * Holds the navigation arguments of the search-country screen, which are one optional default
 * country, and reads them from a Bundle. fromBundle leaves the country null when the key is
 * absent. The args compare, hash and print by that country alone.
 */
package app.country;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

import nz.co.dravonia.app.infrastructure.models.Country;

import androidx.navigation.NavArgs;

import app.ui.conversation.ConversationScreensKt;

public final class SearchCountryFragmentArgs implements NavArgs {

    /**
     * Null when the bundle had no "defaultCountry" key. The adapter then treats every tapped
     * country as a change.
     */
    public final Country defaultCountry;

    public static final SearchCountryFragmentArgs fromBundle(Bundle bundle) {
        Country country;
        ConversationScreensKt.checkParameterNotNull(bundle, "bundle");
        // Sets this class's loader on the bundle so it can find the Country class when
        // unparceling.
        bundle.setClassLoader(SearchCountryFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("defaultCountry")) {
            // Checks Country's type, not the stored value: it throws only if Country is neither
            // Parcelable nor Serializable.
            if (!Parcelable.class.isAssignableFrom(Country.class) && !Serializable.class.isAssignableFrom(Country.class)) {
                throw new UnsupportedOperationException(Country.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
            // A key that is present but holds null also gives a null country.
            country = (Country) bundle.get("defaultCountry");
        } else {
            country = null;
        }
        return new SearchCountryFragmentArgs(country);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SearchCountryFragmentArgs)) {
            return false;
        }
        return ConversationScreensKt.areEqual(this.defaultCountry, ((SearchCountryFragmentArgs) other).defaultCountry);
    }

    @Override
    public int hashCode() {
        Country country = this.defaultCountry;
        if (country == null) {
            // A null country hashes to 0, so two args without a country hash alike.
            return 0;
        }
        return country.hashCode();
    }

    @Override
    public String toString() {
        return "SearchCountryFragmentArgs(defaultCountry=" + this.defaultCountry + ")";
    }

    public SearchCountryFragmentArgs(Country country) {
        this.defaultCountry = country;
    }
}
