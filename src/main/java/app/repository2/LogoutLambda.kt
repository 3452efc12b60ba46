/*
 * A suspending call that fetches supported countries from the owner's REST adapter.
 */
package app.repository2

class LogoutLambda(private val owner: SupportedCountryLoader) {

    suspend operator fun invoke() = owner.restAdapter.getSupportedCountries()
}
