/*
 * Phone-number entry screen where the user picks a country calling prefix and types a mobile
 * number. onViewCreated first builds the view binding by hand, then links the presenter, shows its
 * default country, sets whether the host activity allows going back, and attaches the listeners.
 * onResult applies a country code chosen in the picker. hideLoading undoes the progress state that
 * SendVerificationCodeAction sets. Both binding and presenter are lateinit, so presenter must be
 * assigned before onViewCreated runs.
 */
package phoneverification

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import com.google.android.material.textfield.TextInputEditText
import navigation.EntryPoint
import nz.co.dravonia.app.R
import nz.co.dravonia.app.infrastructure.models.SupportedCountry
import nz.co.dravonia.app.infrastructure.utils.ViewUtils2
import nz.co.dravonia.app.ui.verification.phone.PhoneVerificationActivity
import nz.co.dravonia.app.databinding.FragmentVerifyBinding
import app.dialog.StringResultListener

class PhoneVerificationFragment2 : VerifyHiltFragment(),
    StringResultListener,
    PhoneVerificationView {

    override fun onViewCreated(fragmentView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(fragmentView, savedInstanceState)
        // Id of the first required view that could not be found
        var missingId = 0
        // Each view is looked up in turn, and the first failed lookup returns null from run.
        // missingId then still holds that view's id. For example, if the progress bar is missing,
        // missingId holds the fourth id and the last two lookups never run.
        val boundViews: FragmentVerifyBinding? = run {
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
            // The root view must be a LinearLayout, or this cast throws ClassCastException.
            FragmentVerifyBinding(
                fragmentView as LinearLayout,
                callingPrefixLayout,
                callingPrefixEt,
                mobileNumberEt,
                progressBar,
                sendButton,
                bottomView
            )
        }
        if (boundViews == null) {
            // getResourceName turns the numeric id into its package:type/name form, so the error
            // names the missing view.
            val resourceName = fragmentView.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        binding = boundViews
        // The view is set before any other presenter use, because onResult and
        // SendVerificationCodeAction reach the fragment through presenter.view.
        presenter.view = this
        presenter.selectedCountry = presenter.defaultCountry
        showCountry(presenter.selectedCountry)
        // The navigation-source argument is required: if it is absent, the cast to a non-null
        // EntryPoint throws.
        when (arguments?.getSerializable("arg.navigation-source") as EntryPoint) {
            // Add-local-contacts, profile and edit-profile entries allow back navigation, and
            // every other source turns it off. If listener is null, backEnabled is left unchanged.
            EntryPoint.ADD_LOCAL_CONTACTS -> listener?.let {
                (it as PhoneVerificationActivity).backEnabled = true
            }
            EntryPoint.PROFILE, EntryPoint.EDIT_PROFILE -> listener?.let {
                (it as PhoneVerificationActivity).backEnabled = true
            }
            else -> {
                listener?.let { (it as PhoneVerificationActivity).backEnabled = false }
                // Read but not used
                arguments?.getBoolean("arg.must-verify")
            }
        }
        (activity as PhoneVerificationActivity).supportActionBar?.setTitle(getString(R.string.phone_verification_title))
        // The prefix field opens the country picker (PhoneVerificationClickListener 0: a bottom sheet
        // of the supported countries, answered through onResult).
        binding.callingPrefix.setOnClickListener(PhoneVerificationClickListener(this, 0))

        // Every edit of the number field is passed to the presenter's callback (it enables the send
        // button for any non-empty number).
        ViewUtils2.addTextChangedCallback(binding.mobileNumber, presenter.scheduler)

        // The send button starts SendVerificationCodeAction in lifecycleScope, so a pending send is
        // cancelled once the fragment's lifecycle is destroyed.
        binding.sendButton.setOnClickListener(PhoneVerificationClickListener(this, 1))
    }

    override fun onResult(result: String?) {
        // Only SupportedCountry entries whose code equals result are matched. A null or unknown
        // code leaves the selection, the prefix field and the focus unchanged.
        presenter.countries.filterIsInstance<SupportedCountry>().find { it.code == result }?.let {
            presenter.selectedCountry = it
            (presenter.view as PhoneVerificationFragment2).showCountry(it)
            (presenter.view as PhoneVerificationFragment2).binding.mobileNumber.requestFocus()
        }
    }

    lateinit var binding: FragmentVerifyBinding
    lateinit var presenter: PhoneVerificationPresenter

    override val layoutResId: Int? = R.layout.fragment_verify

    /**
     * Shows the send button again in place of the progress bar.
     */
    fun hideLoading() {
        with(binding) {
            progressBar.visibility = View.GONE
            sendButton.visibility = View.VISIBLE
        }
    }

    fun showCountry(supportedCountry: SupportedCountry) {
        with(binding) {
            callingPrefix.setText(supportedCountry.callingPrefix)
            // If iconRes is null, only the prefix text changes, so the drawables from the previous
            // country stay. If activity is null, both icons become null and the field's drawables
            // are cleared.
            supportedCountry.iconRes?.apply {
                val leftIcon = activity?.let { ContextCompat.getDrawable(it, this) }
                val rightIcon =
                    activity?.let { ContextCompat.getDrawable(it, R.drawable.ic_baseline_more_vert_24) }
                callingPrefix.setCompoundDrawablesRelativeWithIntrinsicBounds(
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
