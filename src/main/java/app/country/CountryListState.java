package app.country;

/**
 * State of the country list screen, published by CountrySelectViewModel (e.g. CountriesSuccess).
 */
public abstract class CountryListState {
}
