/*
 * A suspending call that fetches settings from the owner's REST adapter.
 */
package app.repository2

class RestCallLambda(private val owner: SupportedCountryLoader) {

    suspend operator fun invoke() = owner.restAdapter.getSettings()
}
