package app.auth2

/**
 * A country's international calling code ("+64") with the country code it belongs to ("nz").
 */
data class CountryCode(val callingCode: String, val countryCode: String)
