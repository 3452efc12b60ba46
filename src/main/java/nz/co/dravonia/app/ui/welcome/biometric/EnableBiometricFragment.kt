/*
 * Shows the screen that offers biometric sign-in during the sign-up flow and returns the user's
 * choice to its host activity. onCreateView inflates the layout and binds the child views by hand.
 * It wires the credentials button to handleResult with true and the skip button with false, and
 * logs taps on the body text link. handleResult records the choice in analytics, sets the
 * activity's result and finishes the activity. This fragment therefore ends the whole screen
 * rather than only removing itself.
 */
package nz.co.dravonia.app.ui.welcome.biometric

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import androidx.core.os.bundleOf
import nz.co.dravonia.app.databinding.FragmentEnableBiometricBinding
import nz.co.dravonia.app.R
import nz.co.dravonia.app.infrastructure.utils.AnalyticsEvent
import nz.co.dravonia.app.infrastructure.utils.AnalyticsParam
import nz.co.dravonia.app.infrastructure.utils.setLinkClickHandler
import videocall.BaseFragment
import androidx.viewbinding.ViewBindings

class EnableBiometricFragment : BaseFragment() {

    override val layoutResId: Int? = R.layout.fragment_enable_biometric

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_enable_biometric, container, false)
        // Each id is stored just before its lookup. The first view that cannot be found stops the
        // nesting, and the exception at the end reports that id's resource name.
        var missingViewId = 2131362001
        val bodyText = ViewBindings.findChildViewById<android.view.View>(view, 2131362001) as TextView?
        if (bodyText != null) {
            missingViewId = 2131362543
            val imageView = ViewBindings.findChildViewById<android.view.View>(view, 2131362543) as ImageView?
            if (imageView != null) {
                missingViewId = 2131362958
                val usePhoneCredentialsButton = ViewBindings.findChildViewById<android.view.View>(view, 2131362958) as MaterialButton?
                if (usePhoneCredentialsButton != null) {
                    missingViewId = 2131363456
                    val skipButton = ViewBindings.findChildViewById<android.view.View>(view, 2131363456) as MaterialButton?
                    if (skipButton != null) {
                        missingViewId = 2131363534
                        val textView = ViewBindings.findChildViewById<android.view.View>(view, 2131363534) as TextView?
                        if (textView != null) {
                            missingViewId = 2131363622
                            val secondTextView = ViewBindings.findChildViewById<android.view.View>(view, 2131363622) as TextView?
                            if (secondTextView != null) {
                                missingViewId = 2131363631
                                val toolbar = ViewBindings.findChildViewById<android.view.View>(view, 2131363631) as MaterialToolbar?
                                if (toolbar != null) {
                                    // Built only once all seven views are found, so the click
                                    // wiring below can rely on each being present.
                                    val binding = FragmentEnableBiometricBinding(
                                        view as ConstraintLayout,
                                        bodyText,
                                        imageView,
                                        usePhoneCredentialsButton,
                                        skipButton,
                                        textView,
                                        secondTextView,
                                        toolbar
                                    )
                                    // Both buttons go through the same analytics and finish path
                                    // and differ only in the boolean they pass.
                                    usePhoneCredentialsButton.setOnClickListener {
                                        handleResult(true)
                                    }
                                    binding.skipButton.setOnClickListener {
                                        handleResult(false)
                                    }
                                    // A tap on the terms link in the body text is logged.
                                    binding.bodyText.setLinkClickHandler(TermsLinkClickLogger(this))
                                    // rootView is the inflated ConstraintLayout, so the fragment
                                    // shows the hierarchy the bound views belong to.
                                    return binding.rootView
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingViewId)
        )
    }

    /**
     * Logs one PERMISSION_ALLOWED event for either choice and tells them apart by the action
     * parameter: true sends allow, false sends reject. The flow is fixed to signing_up and the
     * type to biometrics.
     */
    private fun handleResult(enabled: Boolean) {
        with(analytics) {
            val bundle = bundleOf(Pair(AnalyticsParam.FLOW.id, "signing_up"))
            bundle.putString(AnalyticsParam.PERMISSION_TYPE.id, "biometrics")
            bundle.putString(AnalyticsParam.ACTION.id, if (enabled) "allow" else "reject")
            logEvent(AnalyticsEvent.PERMISSION_ALLOWED, bundle)
        }
        // The result code is RESULT_OK for both choices, so the caller learns the choice only from
        // the enabled boolean extra. requireActivity throws IllegalStateException if the fragment
        // is no longer attached.
        requireActivity().setResult(
            Activity.RESULT_OK,
            Intent().putExtra("enabled", enabled)
        )
        // Finishing the host activity delivers the result set above to whatever launched it.
        requireActivity().finish()
    }
}
