/*
 * Fetches the supported countries through safeApiCall and, only on a Right result, builds the full
 * list, saves the supported countries and publishes the list as CountriesSuccess. Any other result
 * changes nothing.
 */
package app.country

import app.either.Right
import app.conversation6.ReferenceDataRepositoryImpl
import app.conversation6.ReferenceDataSource
import nz.co.dravonia.app.infrastructure.models.SupportedCountry
import nz.co.dravonia.app.infrastructure.models.CountryKt
import nz.co.dravonia.app.infrastructure.utils.safeApiCall

/**
 * Loads the supported countries, adds the ISO countries, stores the supported ones and publishes the result
 */
suspend fun CountrySelectViewModel.CountryListLoader(countrySelectViewModel: CountrySelectViewModel, countryStore: ReferenceDataSource) {
    val safeApiCall = safeApiCall { restAdapter.getSupportedCountries() }
    if (safeApiCall is Right) {
        // Supported countries come first and the ISO countries follow; flatten only joins the two
        // lists, so a country found in both appears twice.
        countrySelectViewModel.allCountries =
            listOf((safeApiCall.value as List<SupportedCountry>).map(CountryKt::toCountry), CountrySelectViewModel.isoCountries()).flatten()
        (countryStore as ReferenceDataRepositoryImpl).saveCountries(safeApiCall.value as List<SupportedCountry>)
        this@CountryListLoader.countries.value =
            CountriesSuccess(
                countrySelectViewModel.allCountries
            )
    }
}
