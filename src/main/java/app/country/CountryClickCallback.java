package app.country;

/**
 * Receiver of taps on a country row of CountryAdapter (the screen that shows the list, e.g.
 * SearchCountryFragment). The row's click handler reads the tapped country from the holder and
 * hands it to this screen.
 */
public interface CountryClickCallback {
}
