package phoneverification

import app.dialog.BottomSheetItem
import nz.co.dravonia.app.infrastructure.models.SupportedCountry

/**
 * Builds the country lists of [PhoneVerificationPresenter]: mode 0 gives the bottom sheet
 * items, any other mode the supported countries with their icons.
 */
class CountryListFactory(
  private val presenter: PhoneVerificationPresenter,
  private val mode: Int
) : () -> List<*> {
  override fun invoke(): List<*> {
    return when (mode) {
      // Entries are cast to SupportedCountry; a country without an icon gets resource 0.
      0 -> presenter.countries.map {
        val country = it as SupportedCountry
        // Mask 48: enabled, default text colour (the Kotlin defaults).
        BottomSheetItem(country.code, country.label, country.iconRes ?: 0, true, 0, 48)
      }
      else -> presenter.supportedCountryRepo.allSupportedCountries()
        .map {
          // Each country gets its icon before it is listed.
          it.withAssociatedIcon()
        }
    }
  }

}
