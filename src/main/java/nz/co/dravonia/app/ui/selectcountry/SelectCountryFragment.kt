/*
 * Sign-up screen that confirms the user's country and returns its code to the calling activity.
 * The country comes from the navigation args or, failing that, from the country of the mobile
 * network the phone is registered on. It is shown as a flag emoji followed by the name. Taps on
 * the country field and on the info text go to SelectCountryClickListener, given 0 and 1
 * respectively. Next logs an analytics event, sets the activity result and finishes. A page view
 * is logged each time the view is built.
 */
package nz.co.dravonia.app.ui.selectcountry

import android.content.Context
import android.os.Bundle
import android.telephony.TelephonyManager
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBindings
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import app.country.SelectCountryClickListener
import app.country.SelectCountryFragmentArgs
import app.country.Hilt_SelectCountryFragment
import nz.co.dravonia.app.databinding.SelectCountryBinding
import crash.CrashReporter
import android.content.Intent
import java.util.Locale
import javax.inject.Inject
import nz.co.dravonia.app.R
import nz.co.dravonia.app.infrastructure.models.Country
import nz.co.dravonia.app.infrastructure.models.toCountry
import nz.co.dravonia.app.infrastructure.utils.AnalyticsEvent
import nz.co.dravonia.app.infrastructure.utils.AnalyticsParam

class SelectCountryFragment : Hilt_SelectCountryFragment() {
    override val layoutResId: Int? = R.layout.select_country
    // if the fragment was launched with country use it if not set the device initial region as default
    private val viewModel: SelectCountryFragmentArgs by navArgs()
    @Inject
    lateinit var crashReport: CrashReporter
    lateinit var binding: SelectCountryBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The crash reporter is injected before onCreate returns from super, so it can be used
        // here.
        crashReport.log("Init SelectCountryFragment")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val root = inflater.inflate(R.layout.select_country, container, false)

        // Looks up the views of the layout; a missing one ends in the exception below.
        var missingId = 2131362261
        // missingId always names the lookup about to run, so the thrown message points at the
        // absent view.
        val countryLayout = ViewBindings.findChildViewById<TextInputLayout>(root, 2131362261)
        if (countryLayout != null) {
            missingId = 2131362262
            val countryInput = ViewBindings.findChildViewById<TextInputEditText>(root, 2131362262)
            if (countryInput != null) {
                missingId = 2131362263
                val infoText = ViewBindings.findChildViewById<TextView>(root, 2131362263)
                if (infoText != null) {
                    missingId = 2131362645
                    val imageView = ViewBindings.findChildViewById<ImageView>(root, 2131362645)
                    if (imageView != null) {
                        missingId = 2131362958
                        val nextButton = ViewBindings.findChildViewById<Button>(root, 2131362958)
                        if (nextButton != null) {
                            missingId = 2131363534
                            val firstText = ViewBindings.findChildViewById<TextView>(root, 2131363534)
                            if (firstText != null) {
                                missingId = 2131363622
                                val secondText = ViewBindings.findChildViewById<TextView>(root, 2131363622)
                                if (secondText != null) {
                                    // The root must be a NestedScrollView, otherwise the cast
                                    // throws.
                                    binding = SelectCountryBinding(
                                        root as NestedScrollView, countryLayout, countryInput, infoText,
                                        imageView, nextButton, firstText, secondText
                                    )

                                    // if the fragment was launched with country use it if not set the device initial region as default
                                    val country = viewModel.selectedCountry ?: getDefaultCountry()

                                    // The text is the emoji, one space, then the name, for example
                                    // "🇳🇿 New Zealand".
                                    binding.countryInput.setText("${country.emojiUnicode} ${country.name}")

                                    // The same listener class serves the info text below, but with
                                    // 1 instead of 0.
                                    binding.countryInput.setOnClickListener(SelectCountryClickListener(this, 0))

                                    // Next logs the submitted country and returns its code to the caller
                                    // (RESULT_OK), then closes the screen.
                                    binding.nextButton.setOnClickListener {
                                        // The lambda captures the country computed when the view
                                        // was built, so it submits that code even if the field's
                                        // text changes later.
                                        val bundle = bundleOf(Pair(AnalyticsParam.FLOW.id, "signing_up"))
                                        bundle.putString(AnalyticsParam.SELECTED_COUNTRY.id, country.code)
                                        analytics.logEvent(AnalyticsEvent.COUNTRY_SUBMITTED, bundle)
                                        val intent = Intent()
                                        intent.putExtra("extra-country-code", country.code)
                                        requireActivity().setResult(-1, intent)
                                        requireActivity().finish()
                                    }

                                    // LinkMovementMethod makes links inside the info text
                                    // clickable, in addition to the click listener set next.
                                    binding.infoText.movementMethod = LinkMovementMethod.getInstance();
                                    binding.infoText.setOnClickListener(SelectCountryClickListener(this, 1))

                                    // Runs inside onCreateView, so every recreation of the view
                                    // logs another page view.
                                    analytics.logEvent(
                                        AnalyticsEvent.PAGE_VIEW,
                                        bundleOf(
                                            AnalyticsParam.FLOW.id to "signing_up",
                                            AnalyticsParam.PAGE_NAME.id to "country_selection_page"
                                        )
                                    )
                                    return binding.root
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the seven lookups returns null.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /*
    * determine the country from the network country code of the device's phone
    * */
    fun getDefaultCountry(): Country {

        // networkCountryIso reflects the registered network, not the SIM or the device language,
        // and comes back lowercase, for example "nz".
        val tm = requireContext().getSystemService(
            Context.TELEPHONY_SERVICE
        ) as TelephonyManager

        // Locale uppercases the region, so "nz" reaches toCountry as "NZ".
        return Locale("", tm.networkCountryIso).toCountry()
    }
}
