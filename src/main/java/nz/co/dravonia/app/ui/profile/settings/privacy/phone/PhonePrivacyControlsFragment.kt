/*
 * Shows the phone privacy switch rows and wires them to PrivacySettingsViewModel. onCreateView
 * inflates the data-binding layout and keeps the binding. onViewCreated then starts feeding the
 * view model's state flow into a PrivacySettingsCollector and asks the view model to run a
 * PrivacySettingsLoader. Because the binding is assigned in onCreateView, anything reached from
 * onViewCreated can rely on it being set.
 */
package nz.co.dravonia.app.ui.profile.settings.privacy.phone

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.ui.binding.SwitchRowsBinding
import androidx.databinding.DataBindingUtil
import app.consent.state.ViewState
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import nz.co.dravonia.app.R
import app.ui.privacy.BaseHiltFragment
import app.ui.privacy.PrivacySettingsCollector
import phoneprivacy.PrivacySettingsLoader
import app.ui.privacy.PrivacySettingsViewModel

class PhonePrivacyControlsFragment : BaseHiltFragment() {
    /**
     * The same id serves the base class through layoutResId and onCreateView, so both refer to one
     * layout.
     */
    private val layoutId: Int = R.layout.fragment_phone_privacy_controls

    override val layoutResId: Int? get() = this.layoutId

    val viewModel: PrivacySettingsViewModel by viewModels<PrivacySettingsViewModel>()
    lateinit var binding: SwitchRowsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collects the view model state only while the view is resumed.
        val flow1 = viewModel.stateFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
        val flow2 = flow1.onEach(PrivacySettingsCollector(this, null) as suspend (ViewState) -> Unit)
        // Collection runs in the view lifecycle scope, so it is cancelled when the view is
        // destroyed and a recreated view starts a new collector.
        flow2.launchIn(viewLifecycleOwner.lifecycleScope)
        // The loader is handed to the view model after the collector is attached.
        viewModel.launchWithState(PrivacySettingsLoader(viewModel) as Function1<*, *>, null)
    }
}
