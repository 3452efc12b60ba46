/*
 * Builds the privacy settings screen by inflating its layout and binding its child views by hand.
 * It wires three rows to navigation click listeners and renders view-model state while the view is
 * resumed. onCreateView must finish before onViewCreated, which reads the lateinit binding. Each
 * state emission goes to PrivacyStateUpdater, and launchWithState is then started with a
 * ConnectionRequestsStatusRepository and an ErrorLoggingCollector.
 */
package nz.co.dravonia.app.ui.profile.settings.privacy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.ui.binding.SettingsBinding
import com.google.android.material.switchmaterial.SwitchMaterial
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import nz.co.dravonia.app.R
import privacy.ConnectionRequestsStatusRepository
import privacy.ErrorLoggingCollector
import privacy.InjectableFragment
import privacy.PrivacyNavClickListener
import privacy.PrivacyStateUpdater
import privacy.PrivacyViewModel
import androidx.viewbinding.ViewBindings

class PrivacyFragment : InjectableFragment() {

    /**
     * Assigned only in onCreateView, and only after every required child view was found; reading
     * it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: SettingsBinding

    override val layoutResId: Int?
        get() = R.layout.fragment_settings_privacy

    val viewModel by viewModels<PrivacyViewModel>()

    companion object {
        const val DEFAULT_CODE = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        val view = inflater.inflate(R.layout.fragment_settings_privacy, container, false)
        // Id of the child view being looked up; reported if that view is missing.
        var missingId = 2131361996
        // Each of the seventeen lookups returns from run as soon as one is null, leaving missingId
        // at the id that failed. A view that exists but has another type throws ClassCastException
        // at its cast instead. The ConstraintLayout checked before layout2 must exist but is not
        // stored in the binding.
        run {
            val textView1 = ViewBindings.findChildViewById<View>(view, 2131361996) as TextView? ?: return@run
            missingId = 2131361997
            val textView2 = ViewBindings.findChildViewById<View>(view, 2131361997) as TextView? ?: return@run
            missingId = 2131361998
            val layout1 = ViewBindings.findChildViewById<View>(view, 2131361998) as ConstraintLayout? ?: return@run
            missingId = 2131362340
            val textView3 = ViewBindings.findChildViewById<View>(view, 2131362340) as TextView? ?: return@run
            missingId = 2131362341
            val textView4 = ViewBindings.findChildViewById<View>(view, 2131362341) as TextView? ?: return@run
            missingId = 2131362342
            ViewBindings.findChildViewById<View>(view, 2131362342) as ConstraintLayout? ?: return@run
            missingId = 2131362343
            val layout2 = ViewBindings.findChildViewById<View>(view, 2131362343) as ConstraintLayout? ?: return@run
            missingId = 2131362344
            val privacySwitch = ViewBindings.findChildViewById<View>(view, 2131362344) as SwitchMaterial? ?: return@run
            missingId = 2131362345
            val textView5 = ViewBindings.findChildViewById<View>(view, 2131362345) as TextView? ?: return@run
            missingId = 2131362348
            val divider1 = ViewBindings.findChildViewById<View>(view, 2131362348) ?: return@run
            missingId = 2131362349
            val divider2 = ViewBindings.findChildViewById<View>(view, 2131362349) ?: return@run
            missingId = 2131362421
            val textView6 = ViewBindings.findChildViewById<View>(view, 2131362421) as TextView? ?: return@run
            missingId = 2131362423
            val layout3 = ViewBindings.findChildViewById<View>(view, 2131362423) as ConstraintLayout? ?: return@run
            missingId = 2131363097
            val textView7 = ViewBindings.findChildViewById<View>(view, 2131363097) as TextView? ?: return@run
            missingId = 2131363099
            val layout4 = ViewBindings.findChildViewById<View>(view, 2131363099) as ConstraintLayout? ?: return@run
            missingId = 2131363101
            val layout5 = ViewBindings.findChildViewById<View>(view, 2131363101) as ConstraintLayout? ?: return@run
            missingId = 2131363639
            val textView8 = ViewBindings.findChildViewById<View>(view, 2131363639) as TextView? ?: return@run

            // The root must be a FrameLayout; any other root type throws ClassCastException here.
            val root = view as FrameLayout
            binding = SettingsBinding(
                root,
                textView1, textView2, layout1, textView3, textView4,
                layout2, privacySwitch, textView5, divider1, divider2,
                textView6, layout3, textView7, layout4, layout5,
                textView8,
            )
            // Returning from onCreateView inside run skips the throw below, so that code runs only
            // when a lookup failed.
            return root
        }
        // getResourceName turns the id that failed into its resource name for the message; it
        // throws Resources.NotFoundException itself if the id is unknown.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The integer given to each PrivacyNavClickListener tells the three rows apart: 0 for
        // spacerTop, 1 for footerLayout, 2 for headerLayout.
        binding.spacerTop.setOnClickListener(
            PrivacyNavClickListener(this, 0),
        )

        binding.footerLayout.setOnClickListener(
            PrivacyNavClickListener(this, 1),
        )

        binding.headerLayout.setOnClickListener(
            PrivacyNavClickListener(this, 2),
        )

        // flowWithLifecycle collects only while the view lifecycle is at least RESUMED. It stops
        // on pause and starts again on resume, and launchIn on the view's scope cancels the job at
        // onDestroyView.
        viewModel.stateFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
            .onEach(PrivacyStateUpdater(this, null) as suspend (app.consent.state.ViewState) -> Unit)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.launchWithState(ConnectionRequestsStatusRepository(viewModel, null), ErrorLoggingCollector(2, null))
    }
}
