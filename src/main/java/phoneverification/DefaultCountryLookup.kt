package phoneverification

import nz.co.dravonia.app.infrastructure.models.SupportedCountry

/**
 * Lookup responsible for returning one of the supported countries based on currently logged-in user.
 * If no associated country can be located, New Zealand will be returned.
 */
class DefaultCountryLookup(
  private val presenter: PhoneVerificationPresenter
) : () -> SupportedCountry {
  override fun invoke(): SupportedCountry {
    // Falls back to newZealand when there is no user info, no country code or no matching country;
    // the inner lookup reads getUserInfo() again with !!.
    return presenter.loginStatusRepo.getUserInfo()?.countryCode?.let {
      (presenter.countries
        .firstOrNull { country ->
          (country as SupportedCountry).code.contentEquals(presenter.loginStatusRepo.getUserInfo()!!.countryCode)
        } as SupportedCountry?)
        ?.withAssociatedIcon()
    } ?: SupportedCountry.NewZealand
  }
}
