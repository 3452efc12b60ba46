/*
 * Describes a supported country with a display label, an optional flag drawable and a data region.
 * withAssociatedIcon attaches a flag by country code. The companion resolves a region id by
 * looking up codes in SupportedCountries.
 */
package nz.co.dravonia.app.infrastructure.models

import app.contacts.SupportedCountries
import nz.co.dravonia.app.R

data class SupportedCountry(
    val code: String,
    val shortName: String,
    val name: String,
    val isAvailable: Boolean,
    val callingPrefix: String,
    val dataRegionId: String? = null
) {
    /**
     * Built once from the constructor values, so NewZealand gets "New Zealand (+64)".
     */
    val label: String = "$name ($callingPrefix)"

    /**
     * Declared in the body, so iconRes and id are left out of equals, hashCode and copy, and
     * copy() resets them.
     */
    var iconRes: Int? = null

    var id: Int = 0
    fun withAssociatedIcon(): SupportedCountry {
        return this.copy().apply {
            // Matching here is case-sensitive, so a code of "NZ" gets no icon.
            iconRes = when (code) {
                AU -> R.drawable.ic_flag_australia
                GB -> R.drawable.ic_flag_uk
                NZ -> R.drawable.ic_flag_nz
                else -> null as Int?
            }
        }
    }

    companion object {
        const val AU = "au"
        const val GB = "gb"
        const val NZ = "nz"
        val NewZealand = SupportedCountry(
            code = NZ,
            shortName = "NZ",
            name = "New Zealand",
            isAvailable = true,
            callingPrefix = "+64",
            dataRegionId = "ANZ"
        ).withAssociatedIcon()

        fun getRegionId(code: String?): String {
            // Unlike the icon lookup, this match ignores case. A null code, no match or a null
            // dataRegionId all yield "EUR".
            return SupportedCountries.supportedCountries.firstOrNull { it.code.equals(code, ignoreCase = true) }?.dataRegionId ?: "EUR"
        }
    }
}
