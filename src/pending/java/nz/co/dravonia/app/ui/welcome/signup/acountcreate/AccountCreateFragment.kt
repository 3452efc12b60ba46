package nz.co.dravonia.app.ui.welcome.signup.acountcreate

import accountcreate.EmailInputViewModel
import accountcreate.LayoutBaseFragment
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.telephony.TelephonyManager
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import nz.co.dravonia.app.R
import nz.co.dravonia.app.databinding.FragmentAccountCreateBinding
import nz.co.dravonia.app.infrastructure.models.SupportedCountry
import nz.co.dravonia.app.ui.selectcountry.SelectCountryActivity
import app.repository2.TokenStore

class AccountCreateFragment : LayoutBaseFragment() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override val layoutResId = R.layout.fragment_account_create

    private val accountViewModel: EmailInputViewModel by viewModels()

    lateinit var binding: FragmentAccountCreateBinding
    private lateinit var countryCode: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Opens the country picker as soon as the fragment is created, including after recreation.
        // The result is matched by request code 1013 in onActivityResult.
        startActivityForResult(SelectCountryActivity.createIntent(requireContext()), 1013)

        val callback: OnBackPressedCallback =
            object : OnBackPressedCallback(true /* enabled by default */) {
                override fun handleOnBackPressed() {
                    requireActivity().finish()
                }
            }
        // Back finishes the whole host activity instead of popping this fragment. The callback is
        // tied to the fragment's lifecycle.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 1013) {
            if (resultCode == Activity.RESULT_OK) {
                // Set only on RESULT_OK. If the picker returns no country code, the device's
                // network country ISO is used instead.
                countryCode = data!!.getStringExtra("extra-country-code")
                    ?: (requireContext().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).networkCountryIso
                (accountViewModel.regionRepository as TokenStore).region = SupportedCountry.getRegionId(countryCode)
            } else {
                // Handle a cancel
                requireActivity().finish()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentAccountCreateBinding.inflate(inflater, container, false)

        // While loading, continue stays disabled. The text listener below can enable it again on
        // the next edit.
        accountViewModel.emailValidationState.observe(viewLifecycleOwner) { isLoading ->
            binding.progressBar.isVisible = isLoading
            binding.continueEmail.isEnabled = !isLoading
        }
        accountViewModel.registerUserEvent.observe(viewLifecycleOwner) { email ->
            findNavController().navigate(
                AccountCreateFragmentDirections.accountCreationToEmailVerification(
                    email
                )
            )
        }
        binding.continueEmail.setOnClickListener {
            accountViewModel.validateEmail(binding.emailEditText.text.toString())
        }
        binding.emailEditText.addTextChangedListener {
            if (it != null) {
                // Empty text counts as invalid, so the error shows and continue stays disabled
                // until the address matches the platform email pattern.
                val isValidEmail = it.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(it).matches()
                binding.emailInputField.error =
                    if (!isValidEmail) getString(R.string.general_notInvalidEmail) else null
                binding.continueEmail.isEnabled = isValidEmail
            }
        }

        return binding.root
    }
}
