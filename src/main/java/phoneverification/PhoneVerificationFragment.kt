/*
 * Shows the verification-code screen and hands its work to PhoneVerificationPresenter2. On view
 * creation it checks that the country code and mobile number arguments exist and makes itself the
 * presenter's view. It then posts the code-sent message, titles the activity's action bar and
 * hooks the presenter's countdownTimer to the code field. Finally it gives the resend and verify
 * buttons the same listener class with different indexes.
 */
package phoneverification

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import nz.co.dravonia.app.R
import nz.co.dravonia.app.databinding.FragmentPhoneVerificationBinding
import nz.co.dravonia.app.infrastructure.utils.ViewUtils2
import nz.co.dravonia.app.ui.verification.phone.PhoneVerificationActivity

class PhoneVerificationFragment : PhoneHiltFragment(),
        PhoneVerificationView {

    @Inject
    lateinit var presenter: PhoneVerificationPresenter2
    lateinit var binding: FragmentPhoneVerificationBinding
    override val layoutResId = R.layout.fragment_phone_verification

    /**
     * Shows either the resend button or its spinner, never both: true hides the button and shows
     * the spinner.
     */
    fun showResendProgress(show: Boolean) {
        binding.resendCode.visibility =
                if (show) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
        binding.resendProgressBar.visibility =
                if (show) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentPhoneVerificationBinding.bind(view)
        // A missing key fails here with IllegalArgumentException at view creation, instead of at
        // the later argument reads.
        require(arguments?.containsKey("arg.country-code") == true)
        require(arguments?.containsKey("arg.mobile-number") == true)
        // Presenter methods cast this view back to PhoneVerificationFragment, so it must be set
        // before any button can call into the presenter.
        presenter.view = this
        context?.let {
            val countryCode = requireArguments().getString("arg.country-code")!!
            val mobileNumber = requireArguments().getString("arg.mobile-number")!!
            // For country code +64 and number 211234567, the inserted text is "+64 211234567".
            val message = it.getString(R.string.verification_code_sent, "$countryCode $mobileNumber")
            lifecycleScope.launch(block = SetMessageAction(this@PhoneVerificationFragment, message, null) as suspend CoroutineScope.() -> Unit)
        }
        (activity as PhoneVerificationActivity)
                .supportActionBar?.setTitle(getString(R.string.title_verify_phone))
        ViewUtils2.addTextChangedCallback(binding.verificationCode,
                presenter.countdownTimer
        )
        // Resend passes INITIAL_STATE (0), and verify passes 1.
        binding.resendCode
                .setOnClickListener(  VerificationCodeClickListener(this, INITIAL_STATE))
        binding.verifyCode
                .setOnClickListener(VerificationCodeClickListener(this, 1 ))
    }



    companion object {
        private const val INITIAL_STATE = 0
    }
}
