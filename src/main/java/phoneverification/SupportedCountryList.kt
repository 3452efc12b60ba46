package phoneverification

import app.conversation6.ReferenceDataRepositoryImpl
import app.conversation6.ReferenceDataSource
import app.conversation6.SupportedCountriesLoader
import kotlinx.coroutines.runBlocking
import nz.co.dravonia.app.infrastructure.models.SupportedCountry

/**
 * The countries offered for phone verification: the stored supported countries, or the built-in
 * list when none are stored (SupportedCountriesLoader). The lists are built lazily from plain
 * functions, so this waits for the table read.
 */
internal fun ReferenceDataSource.allSupportedCountries(): List<SupportedCountry> = runBlocking {
    SupportedCountriesLoader(this@allSupportedCountries as ReferenceDataRepositoryImpl).load()
}
