/*
 * Holds a loaded country list as one state of the country list, with value equality so states
 * built from equal lists compare and hash alike.
 */
package app.country;

import java.util.List;

import nz.co.dravonia.app.infrastructure.models.Country;

import app.ui.conversation.ConversationScreensKt;


public final class CountriesSuccess extends CountryListState {
    public final List<Country> countries;

    public CountriesSuccess(List<Country> list) {
        super();
        ConversationScreensKt.checkParameterNotNull(list, "countries");
        // The list is stored as passed in, so later changes to it show through this state.
        this.countries = list;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CountriesSuccess)) {
            return false;
        }
        // Equality depends only on the list contents, and hashCode below uses the list's hash so
        // the two stay consistent.
        return ConversationScreensKt.areEqual(this.countries, ((CountriesSuccess) other).countries);
    }

    @Override
    public int hashCode() {
        return this.countries.hashCode();
    }

    @Override
    public String toString() {
        // Prints as "Success(countries=[...])" using the list's own toString.
        return new StringBuilder("Success(countries=").append(this.countries).append(")").toString();
    }
}
