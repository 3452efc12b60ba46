package app.conversation6

import nz.co.dravonia.app.infrastructure.models.SupportedCountry

/**
 * The app's reference data (the countries the backend supports), kept locally.
 * ReferenceDataRepositoryImpl holds the code.
 */
interface ReferenceDataSource {
    /** Fetches the supported countries; a successful fetch replaces the stored ones. */
    suspend fun fetchSupportedCountries(): Result<List<SupportedCountry>>
}
