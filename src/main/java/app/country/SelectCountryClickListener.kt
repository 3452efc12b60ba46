/*
 * Handles clicks on the country-selection page, with the action chosen by mode: mode 0 navigates
 * onward with the default country, and every other mode logs an analytics button click.
 */
package app.country

import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import nz.co.dravonia.app.R
import nz.co.dravonia.app.infrastructure.utils.AnalyticsEvent
import nz.co.dravonia.app.infrastructure.utils.AnalyticsParam
import nz.co.dravonia.app.ui.selectcountry.SelectCountryFragment

class SelectCountryClickListener(private val fragment: SelectCountryFragment, private val mode: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                val eventData = fragment.getDefaultCountry()
                val currentDest = fragment.findNavController().currentDestination
                // Navigates only when the current destination is the phone number screen, passing
                // the default country under defaultCountry; anywhere else, or with no current
                // destination, the click does nothing.
                if (currentDest != null && currentDest.id == R.id.phone_number_destination) {
                    fragment.findNavController().navigate(R.id.send_pin_destination, bundleOf("defaultCountry" to eventData))
                    return
                }
                return
            }
            else -> {
                // Logs a click in the signing_up flow, tagged with the t_and_c_link button and the
                // country_selection_page page; this branch never navigates.
                fragment.analytics.logEvent(AnalyticsEvent.BUTTON_CLICK, bundleOf(AnalyticsParam.FLOW.id to "signing_up").also {
                    it.putString(AnalyticsParam.BUTTON_ID.id, "t_and_c_link")
                    it.putString(AnalyticsParam.PAGE_NAME.id, "country_selection_page")
                })
            }
        }
    }
}
