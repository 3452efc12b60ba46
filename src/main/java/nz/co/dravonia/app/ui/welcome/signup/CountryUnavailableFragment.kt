/*
 * Shows that sign-up is not offered for a country: the country code from the navigation arguments
 * becomes a country name that fills the title and description, the button opens authentication,
 * and back finishes the host activity instead of returning to an earlier screen.
 */
package nz.co.dravonia.app.ui.welcome.signup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.widget.NestedScrollView
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBindings
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import nz.co.dravonia.app.databinding.FragmentCountryUnavailableBinding
import navigation.Navigator
import nz.co.dravonia.app.R
import app.welcome.signup.CountryUnavailableFragmentArgs
import app.welcome.signup.CountryUnavailableHiltFragment
import app.welcome.AuthMode
import java.util.Locale

@AndroidEntryPoint
class CountryUnavailableFragment : CountryUnavailableHiltFragment() {

    lateinit var binding: FragmentCountryUnavailableBinding

    @Inject
    lateinit var navigator: Navigator


    /**
     * Read on first access, in onCreateView; the destination must supply countryCode.
     */
    private val navArgs: CountryUnavailableFragmentArgs by navArgs()

    /**
     * The base class receives the same layout through layoutResId, while onCreateView below
     * inflates it directly.
     */
    override val layoutResId: Int? = R.layout.fragment_country_unavailable

    fun openAuth() {
        // Passes nothing but the context and AuthMode.NOT_SPECIFIED; every optional argument is
        // null.
        navigator.openAuthentication(requireContext(), null, null, null, null, null, AuthMode.NOT_SPECIFIED)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_country_unavailable, container, false)

        // Same failure as generated view binding when a required view is absent
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Each required view is looked up under the inflated root; a missing one throws before
        // binding is assigned.
        val button = ViewBindings.findChildViewById<Button>(view, 2131362373) ?: missingView(2131362373)
        val image = ViewBindings.findChildViewById<ImageView>(view, 2131362645) ?: missingView(2131362645)
        val subtitle = ViewBindings.findChildViewById<TextView>(view, 2131363534) ?: missingView(2131363534)
        val title = ViewBindings.findChildViewById<TextView>(view, 2131363622) ?: missingView(2131363622)
        binding = FragmentCountryUnavailableBinding(view as NestedScrollView, button, image, subtitle, title)

        // A Locale with an empty language turns the code into a country name in the device's
        // default locale, e.g. NZ gives New Zealand under an English locale.
        val displayCountry: String = Locale("", navArgs.countryCode).displayCountry
        binding.titleView.text = getString(R.string.country_unavailable_title, displayCountry)
        binding.descriptionView.text = getString(R.string.country_unavailable_description, displayCountry)
        binding.actionButton.setOnClickListener {
            openAuth()
        }

        // Registered with viewLifecycleOwner, so it lives only as long as this view; back ends the
        // whole activity.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                requireActivity().finish()
            }
        })

        return binding.rootView
    }
}
