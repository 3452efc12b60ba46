package nz.co.dravonia.app.ui.verification.identity

import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.ixsafen.android.sdk.capture.Ixsafen
import com.ixsafen.android.sdk.capture.IxsafenFactory
import app.ui.binding.AbstractNestedBinding
import app.ui.verification.IdentityStartStateHandler
import app.ui.verification.IdentityVerificationStartHiltFragment
import app.ui.verification.IdentityVerificationViewModel
import app.ui.verification.VerificationIxsafenListener
import app.ui.verification.VerificationStartClickListener
import app.inject.FunctionObserver
import javax.inject.Inject
import navigation.Navigator2
import nz.co.dravonia.app.R
import nz.co.dravonia.app.infrastructure.utils.setLinkClickHandler

class IdentityVerificationStartFragment : IdentityVerificationStartHiltFragment() {

    @Suppress("unused")
    @Inject
    lateinit var viewModelFactory: Navigator2

    override val layoutResId: Int
        get() = R.layout.fragment_identity_verification_start

    val viewModel: IdentityVerificationViewModel by viewModels()

    lateinit var binding: AbstractNestedBinding

    /**
     * Created lazily because requireContext() throws before the fragment is attached. After the
     * first use, the same client handles every later result.
     */
    val ixsafen: Ixsafen by lazy { IxsafenFactory.create(requireContext()).client }

    val items = ArrayList<Any?>()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is forwarded whatever its requestCode. The client reads resultCode and data
        // and reports the outcome to VerificationIxsafenListener.
        ixsafen.handleActivityResult(resultCode, data, VerificationIxsafenListener(this))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_identity_verification_start, container, false)

        // Events are bound to the view lifecycle and stop when the view is destroyed. State is
        // bound to the view lifecycle too, and each new view receives the latest state.
        viewModel.eventLiveData.observe(viewLifecycleOwner, FunctionObserver(12, IdentityStartStateHandler(this, 0)))
        viewModel.stateLiveData.observe(viewLifecycleOwner, FunctionObserver(12, IdentityStartStateHandler(this, 1)))

        binding.actionButton.setOnClickListener(VerificationStartClickListener(this, 2))

        // Without LinkMovementMethod, links in the subtitle text would show but not respond to
        // taps.
        binding.subtitleText.movementMethod = LinkMovementMethod.getInstance()
        binding.root.findViewById<TextView>(R.id.verification_note)!!.setLinkClickHandler(IdentityStartStateHandler(this, 2))

        return binding.root
    }

    /** The error snackbar's Retry: asks for the verification again. */
    fun retry() = viewModel.handleEvent(app.ui.verification.VerificationStartAction.instance)


}
