package phoneverification

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.w1_2
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.google.android.material.textfield.TextInputEditText
import kotlinx.coroutines.launch
import navigation.EntryPoint
import nz.co.dravonia.app.R
import nz.co.dravonia.app.infrastructure.models.SupportedCountry
import nz.co.dravonia.app.infrastructure.utils.ViewUtils2
import nz.co.dravonia.app.ui.verification.phone.PhoneVerificationActivity
import app.dialog.ChoiceDialogFragment
import app.dialog.StringResultListener

class PhoneVerificationFragment2 : VerifyHiltFragment(),
    StringResultListener,
    PhoneVerificationView2 {

    override fun onViewCreated(fragmentView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(fragmentView, savedInstanceState)
        // Id of the first required view that could not be found
        var missingId = 0
        // Each id is stored before its lookup, so when the block returns null early, missingId
        // holds the view that was not found.
        val boundViews: w1_2? = run {
            missingId = 2131362255
            val callingPrefixLayout =
                ViewBindings.findChildViewById<RelativeLayout>(fragmentView, missingId) ?: return@run null
            missingId = 2131362260
            val callingPrefixEt =
                ViewBindings.findChildViewById<TextInputEditText>(fragmentView, missingId) ?: return@run null
            missingId = 2131362865
            val mobileNumberEt =
                ViewBindings.findChildViewById<TextInputEditText>(fragmentView, missingId) ?: return@run null
            missingId = 2131363238
            val progressBar =
                ViewBindings.findChildViewById<ProgressBar>(fragmentView, missingId) ?: return@run null
            missingId = 2131363398
            val sendButton =
                ViewBindings.findChildViewById<Button>(fragmentView, missingId) ?: return@run null
            missingId = 2131363774
            val bottomView =
                ViewBindings.findChildViewById<View>(fragmentView, missingId) ?: return@run null
            w1_2(
                fragmentView as LinearLayout,
                callingPrefixLayout,
                callingPrefixEt,
                mobileNumberEt,
                progressBar,
                sendButton,
                bottomView
            )
        }
        // Fails at once and names the missing view's resource.
        if (boundViews == null) {
            val resourceName = fragmentView.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: ".concat(resourceName))
        }
        // The binding must be assigned before showCountry and the listeners below, because reading
        // the lateinit earlier throws.
        binding = boundViews
        presenter.view = this
        presenter.selectedCountry = presenter.defaultCountry.value
        showCountry(presenter.selectedCountry)
        // Adding local contacts or the profile flows allow going back; any other source disables
        // it.
        when (arguments?.getSerializable("arg.navigation-source") as EntryPoint) {
            EntryPoint.ADD_LOCAL_CONTACTS -> verificationListener?.let {
                (it as PhoneVerificationActivity).backEnabled = true
            }
            EntryPoint.PROFILE, EntryPoint.EDIT_PROFILE -> verificationListener?.let {
                (it as PhoneVerificationActivity).backEnabled = true
            }
            else -> {
                verificationListener?.let { (it as PhoneVerificationActivity).backEnabled = false }
                // Read but not used
                arguments?.getBoolean("arg.must-verify")
            }
        }
        (activity as PhoneVerificationActivity).supportActionBar?.w(getString(R.string.phone_verification_title))
        (binding.e as TextInputEditText).setOnClickListener {
            // The chooser opens only when the supported list holds a "+64" entry.
            presenter.supportedCountriesLive.value.find { country -> country.callingPrefix == "+64" }
                ?.let { supportedCountry ->
                    (activity as? AppCompatActivity)?.let {
                        ChoiceDialogFragment.build(
                            getString(R.string.phone_verification_cc),
                            presenter.supportedCountriesLive.value.map { it.callingPrefix },
                            presenter.supportedCountriesLive.value.map { it.country },
                            presenter.supportedCountriesLive.value.find { supportedCountry ->
                                supportedCountry.callingPrefix == (binding.e as TextInputEditText).text.toString()
                            }.let {
                                // The preselected index is the country whose prefix equals the
                                // current field text; with no match, indexOf(null) gives -1.
                                presenter.supportedCountriesLive.value.indexOf(
                                    it
                                )
                            }
                        ).show(
                            it.supportFragmentManager,
                            ChoiceDialogFragment.TAG
                        )
                    }
                }

        }


        // Every edit of the number field is passed to the presenter's callback.
        ViewUtils2.addTextChangedCallback(binding.f as TextInputEditText, presenter.textChangedCallback)

        (binding.h as Button).setOnClickListener {
            // Runs in lifecycleScope, so a pending send is cancelled once the fragment's lifecycle
            // is destroyed.
            lifecycleScope.launch {
                SendVerificationCodeAction(this@PhoneVerificationFragment2).invoke()
            }
        }
    }

    override fun onResult(result: String?) {
        // The result is matched against the country code, not the calling prefix; a null or
        // unknown result leaves the selection unchanged.
        presenter.supportedCountriesLive.value.find { it.code == result }?.let {
            presenter.selectedCountry = it
            (presenter.view as PhoneVerificationFragment2).showCountry(it)
            ((presenter.view as PhoneVerificationFragment2).binding.f as TextInputEditText).requestFocus()
        }
    }

    lateinit var binding: w1_2
    lateinit var presenter: PhoneVerificationPresenter

    override fun getLayoutResId() = R.layout.fragment_verify

    /**
     * Undoes the loading state set when a send starts.
     */
    fun hideLoading() {
        with(binding) {
            (g as ProgressBar).visibility = View.GONE
            (h as Button).visibility = View.VISIBLE
        }
    }

    fun showCountry(supportedCountry: SupportedCountry) {
        with(binding) {
            (e as TextInputEditText).setText(supportedCountry.callingPrefix)
            // The icons change only when the country has an iconRes; otherwise the previous
            // drawables stay. Either icon is null while detached from an activity.
            supportedCountry.iconRes?.apply {
                val leftIcon = activity?.let { ContextCompat.getDrawable(it, this) }
                val rightIcon =
                    activity?.let { ContextCompat.getDrawable(it, R.drawable.ic_baseline_more_vert_24) }
                (e as TextInputEditText).setCompoundDrawablesRelativeWithIntrinsicBounds(
                    leftIcon,
                    null,
                    rightIcon,
                    null
                )
            }
        }
    }

    companion object {

        const val DEFAULT_INDEX = 0
    }
}
