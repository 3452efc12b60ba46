package sync

import app.auth2.CountryCode
import app.auth2.CountryRepository
import app.conversation6.ReferenceDataSource
import app.repository2.LoginStatusRepository
import com.google.i18n.phonenumbers.PhoneNumberUtil
import java.util.Locale
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import nz.co.dravonia.app.infrastructure.models.SupportedCountry
import nz.co.dravonia.app.infrastructure.models.Token
import nz.co.dravonia.app.infrastructure.utils.JwtTokenParser

/**
 * Defines a repository to supply supported countries.
 * @property remoteSource
 *  data source that provides countries supported by the app
 * @property tokenProvider
 *  provides the token of the current session
 * @property tokenCipher
 *  reads the country of the current session from its access token
 */
class SupportedCountryRepository(
    private val remoteSource: ReferenceDataSource,
    private val tokenProvider: LoginStatusRepository,
    private val tokenCipher: JwtTokenParser
) : CountryRepository {

    /**
     * Flow of supported countries.
     */
    private val countriesFlow = flow {
        // A failed fetch gives no supported countries, so lookups fall back to the locale.
        emit(remoteSource.fetchSupportedCountries().getOrDefault(emptyList()))
    }

    /**
     * Finds a country with the given [code], ignoring case.
     * @return matching country, or null if no country was found
     */
    suspend fun findCountryByCode(code: String): SupportedCountry? {
        // first() waits for the first emission and ignores later ones; the match is
        // case-insensitive, so "nz" and "NZ" find the same entry.
        return countriesFlow.first().firstOrNull { it.code.equals(code, ignoreCase = true) }
    }

    /**
     * Returns the calling information for the country associated with [tokenProvider]'s current session.
     * If the country cannot be read from the session or is not supported, we fall back to the default locale.
     */
    override suspend fun getCountryCallingCode(): CountryCode {
        val session: Token? = tokenProvider.getToken()
        // With no session, or no subject read from the token, the device locale's country is used
        // instead.
        val sessionCountryCode = session?.let { token ->
            tokenCipher.getSubject(token.accessToken)
        } ?: Locale.getDefault().country
        // An unsupported code also falls back to the locale country, which is not checked against
        // the supported list.
        val countryCode = findCountryByCode(sessionCountryCode)?.code ?: Locale.getDefault().country
        // Locale.ROOT keeps upper-casing independent of the device language. An unknown or empty
        // region makes libphonenumber return 0.
        val internationalCode = PhoneNumberUtil.getInstance().getCountryCodeForRegion(countryCode.uppercase(Locale.ROOT))
        // For example, "nz" gives CountryCode("+64", "nz"), keeping the supported entry's original
        // casing.
        return CountryCode("+$internationalCode", countryCode)
    }

    /**
     * Fetch a list of countries supported by the system from the remote data source.
     */
    override suspend fun fetchSupportedCountries() = remoteSource.fetchSupportedCountries()
}
