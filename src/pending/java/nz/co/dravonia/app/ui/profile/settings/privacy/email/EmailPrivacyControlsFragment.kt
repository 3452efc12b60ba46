/*
 * Builds the email privacy panel from view binding and gives its second, third and fourth rows
 * click listeners. It applies view-model state to the view while the view is resumed.
 * onViewCreated binds the listeners with a null settings map, then starts state collection and
 * launchWithState with an EmailPrivacyErrorHandler.
 */
package nz.co.dravonia.app.ui.profile.settings.privacy.email

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.ui.binding.SettingsPanelBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import nz.co.dravonia.app.R
import privacy.base.EmailPrivacyErrorHandler
import privacy.base.EmailPrivacyUpdater
import privacy.base.EmailPrivacyViewModel
import privacy.base.PrivacyClickListener
import privacy.base.PrivacyControlsFragment

class EmailPrivacyControlsFragment : PrivacyControlsFragment() {

    lateinit var binding: SettingsPanelBinding

    override val layoutId: Int?
        get() = R.layout.layout_settings_panel

    private val viewModel by viewModels<EmailPrivacyViewModel>()

    /**
     * All three rows share the same settings map and are told apart by index 0, 1 and 2. Calling
     * this again replaces the earlier listeners on those rows.
     */
    fun bindClickListeners(settings: Map<*, *>?) {
        binding.secondRow.setOnClickListener(
            PrivacyClickListener(
                settings,
                this,
                0
            )
        )

        binding.thirdRow.setOnClickListener(
            PrivacyClickListener(
                settings,
                this,
                1
            )
        )

        binding.fourthRow.setOnClickListener(
            PrivacyClickListener(
                settings,
                this,
                2
            )
        )
    }

    companion object {
        const val DEFAULT_CODE = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Must run before bindClickListeners and the state collector, both of which read the
        // lateinit binding.
        binding = SettingsPanelBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindClickListeners(null)

        // Collection runs only while the view is at least RESUMED and is cancelled with the view's
        // lifecycle scope.
        viewModel.state.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
            .onEach(EmailPrivacyUpdater(this, null))
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.launchWithState(EmailPrivacyErrorHandler(viewModel, null), null)
    }
}
