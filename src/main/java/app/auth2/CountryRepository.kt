package app.auth2

import nz.co.dravonia.app.infrastructure.models.SupportedCountry

/**
 * The countries the app supports and the calling code of the current session's country.
 * The graph provides sync.SupportedCountryRepository for it.
 */
interface CountryRepository {
    /** The calling code of the session's country, else of the device locale's country. */
    suspend fun getCountryCallingCode(): CountryCode

    /** The supported countries from the backend. */
    suspend fun fetchSupportedCountries(): Result<List<SupportedCountry>>
}
