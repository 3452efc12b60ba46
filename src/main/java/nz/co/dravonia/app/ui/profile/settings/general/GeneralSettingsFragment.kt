/*
 * Inflates the general settings screen, binds four views by hand into a
 * GeneralSettingsFragmentBinding, and connects it to a GeneralSettingsViewModel. onCreateView
 * assigns the binding, which onViewCreated then uses. The view model's stateFlow drives the screen
 * through GeneralSettingsStateCollector. A click on the binding's container goes to
 * ImageQualityClickListener.
 */
package nz.co.dravonia.app.ui.profile.settings.general

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import bindings.GeneralSettingsFragmentBinding
import com.google.android.material.switchmaterial.SwitchMaterial
import app.settings.ImageQualityClickListener
import nz.co.dravonia.app.R
import app.settings.GeneralSettingsBaseFragment
import app.settings.GeneralSettingsStateCollector
import app.settings.GeneralSettingsViewModel
import app.consent.state.ViewState
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class GeneralSettingsFragment : GeneralSettingsBaseFragment() {

    override val layoutResId = R.layout.fragment_general_settings

    /**
     * Created lazily on first access and kept for the fragment's lifetime, not the view's.
     */
    val viewModel: GeneralSettingsViewModel by viewModels()

    lateinit var binding: GeneralSettingsFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_general_settings, container, false)
        // The id looked up last names the view that is missing from the layout.
        var missingId = 2131362682
        // The first lookup that finds nothing returns null from run, skipping the rest, and the
        // elvis then throws with that view's resource name.
        run {
            val firstTextView = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run null
            missingId = 2131362683
            val settingLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@run null
            missingId = 2131362684
            val settingSwitch = ViewBindings.findChildViewById<SwitchMaterial>(view, missingId) ?: return@run null
            missingId = 2131362685
            val secondTextView = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run null
            (view as ConstraintLayout).also {
                // The root cast throws ClassCastException if the layout's root is not a
                // ConstraintLayout.
                binding = GeneralSettingsFragmentBinding(it, firstTextView, settingLayout, settingSwitch, secondTextView)
            }
        } ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Using the view lifecycle ties collection to the view: it pauses below RESUMED and ends
        // when the view is destroyed, even if the fragment survives.
        val stateFlow = viewModel
            .stateFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
        // The collector is cast to a suspend function over ViewState, which is the element type
        // onEach expects here.
        val collecting = stateFlow.onEach(GeneralSettingsStateCollector(this, null) as suspend (ViewState) -> Unit)
        // Launching in the view's lifecycleScope cancels the collection job together with the
        // view.
        collecting.launchIn(viewLifecycleOwner.lifecycleScope)

        binding.container.setOnClickListener(ImageQualityClickListener(this))
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
