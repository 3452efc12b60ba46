/*
 * Holds the navigation arguments of the select-country screen, which are one optional selected
 * country, and reads them from a Bundle. The "selectedCountry" key matches the key the country
 * adapter writes when it navigates back after a tap. A missing key gives a null country. Equality,
 * hash and text depend only on that country.
 */
package app.country;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

import nz.co.dravonia.app.infrastructure.models.Country;

import androidx.navigation.NavArgs;

import app.ui.conversation.ConversationScreensKt;

public final class SelectCountryFragmentArgs implements NavArgs {

    /**
     * Null when the screen was opened without a "selectedCountry" argument.
     */
    public final Country selectedCountry;

    public static final SelectCountryFragmentArgs fromBundle(Bundle bundle) {
        Country country;
        ConversationScreensKt.checkParameterNotNull(bundle, "bundle");
        // Without this class's loader the bundle may not find Country when unparceling the stored
        // value.
        bundle.setClassLoader(SelectCountryFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("selectedCountry")) {
            // A check on Country's class rather than the value; it fails only if Country is
            // neither Parcelable nor Serializable.
            if (!Parcelable.class.isAssignableFrom(Country.class) && !Serializable.class.isAssignableFrom(Country.class)) {
                throw new UnsupportedOperationException(Country.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
            // A present key whose value is null also gives a null country here.
            country = (Country) bundle.get("selectedCountry");
        } else {
            country = null;
        }
        return new SelectCountryFragmentArgs(country);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SelectCountryFragmentArgs)) {
            return false;
        }
        return ConversationScreensKt.areEqual(this.selectedCountry, ((SelectCountryFragmentArgs) other).selectedCountry);
    }

    @Override
    public int hashCode() {
        Country country = this.selectedCountry;
        if (country == null) {
            // Args with no country all hash to 0, which is consistent with their equality.
            return 0;
        }
        return country.hashCode();
    }

    @Override
    public String toString() {
        return "SelectCountryFragmentArgs(selectedCountry=" + this.selectedCountry + ")";
    }

    public SelectCountryFragmentArgs(Country country) {
        this.selectedCountry = country;
    }
}
