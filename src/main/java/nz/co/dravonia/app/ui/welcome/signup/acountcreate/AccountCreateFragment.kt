package nz.co.dravonia.app.ui.welcome.signup.acountcreate

import accountcreate.EmailInputViewModel
import accountcreate.AccountCreateObserver
import accountcreate.EmailChangedEvent
import accountcreate.EmailSubmitEvent
import videocall.BaseFragment
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.telephony.TelephonyManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.viewModels
import nz.co.dravonia.app.R
import nz.co.dravonia.app.databinding.FragmentAccountCreateBinding
import nz.co.dravonia.app.infrastructure.models.SupportedCountry
import nz.co.dravonia.app.ui.selectcountry.SelectCountryActivity
import app.repository2.TokenStore

class AccountCreateFragment : BaseFragment() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override val layoutResId: Int? = R.layout.fragment_account_create

    private val accountViewModel: EmailInputViewModel by viewModels()

    lateinit var binding: FragmentAccountCreateBinding
    lateinit var countryCode: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Opens the country picker when the fragment is first created; after recreation the picked
        // country is restored instead. The result is matched by request code 1013 in onActivityResult.
        val savedCountryCode = savedInstanceState?.getString("account.create.country.code")
        if (savedCountryCode != null) {
            countryCode = savedCountryCode
            (accountViewModel.celoRegionRepo as TokenStore).region = SupportedCountry.getRegionId(countryCode)
        } else if (savedInstanceState == null) {
            startActivityForResult(SelectCountryActivity.Companion.createIntent(requireContext()), 1013)
        }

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

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (::countryCode.isInitialized) outState.putString("account.create.country.code", countryCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 1013) {
            if (resultCode == Activity.RESULT_OK) {
                // Set only on RESULT_OK. If the picker returns no country code, the device's
                // network country ISO is used instead.
                countryCode = data!!.getStringExtra("extra-country-code")
                    ?: (requireContext().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).networkCountryIso
                (accountViewModel.celoRegionRepo as TokenStore).region = SupportedCountry.getRegionId(countryCode)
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

        // The state observer draws the next button, its progress and the email error; the event
        // observer moves on to email confirmation.
        val stateObserver = AccountCreateObserver(0, this)
        accountViewModel.emailValidationState.observe(viewLifecycleOwner) { stateObserver(it) }
        val eventObserver = AccountCreateObserver(1, this)
        accountViewModel.registerUserEvent.observe(viewLifecycleOwner) { eventObserver(it) }
        // No password is chosen on this screen: PasswordCreateFragment sets it in a later step.
        binding.nextButton.setOnClickListener {
            accountViewModel.handleEvent(EmailSubmitEvent(binding.emailEditText.text.toString(), ""))
        }
        // Only emptiness gates the next button; the format is checked on submit.
        binding.emailEditText.addTextChangedListener {
            accountViewModel.handleEvent(EmailChangedEvent(it.isNullOrEmpty()))
        }

        return binding.root
    }
}
