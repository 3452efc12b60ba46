/*
 * Settings screen that shows the selected ringtone's name and opens the sound picker activity when
 * the ringtone row is tapped. On each resume it reads the selected ringtone from the view model's
 * ringtone manager and writes its name into the view model's state. The state flow is collected
 * only while the view is resumed, and it passes that name on to the binding. The binding exists
 * only between onCreateView and onDestroyView.
 */
package app.notifications

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.notifications2.SharedPrefsRingtoneManager
import app.util4.NotificationSettingsBinding
import nz.co.dravonia.app.R
import nz.co.dravonia.app.ui.profile.settings.NotificationSoundActivity
import videocall.BaseFragment
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class NotificationSettingsFragment : BaseFragment() {

    override val layoutResId: Int? = R.layout.notification_settings_fragment
    private var binding: NotificationSettingsBinding? = null
    private val viewModel by viewModels<NotificationPreviewViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The view returned by super is not used; the binding's root becomes this fragment's view.
        binding = NotificationSettingsBinding.inflateNotificationSettings(layoutInflater, container)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment keeps no views after they are destroyed, which is why render
        // reaches the binding through safe calls.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from the sound activity refreshes the shown name; a
        // null name leaves the state unchanged.
        val model = viewModel
        (model.celoRingtoneManager as SharedPrefsRingtoneManager)
            .getSelectedRingtone()
            .name
            ?.let { name ->
                // Only the ringtone name changes (mask 30 keeps the four flags).
                model.setState(
                    NotificationPreviewViewState.`copy$default`(
                        NotificationPreviewViewModel.`access$currentState`(model), name, false, false, false, false, 2 or 4 or 8 or 16
                    )
                )
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.ringtoneLayout.setOnClickListener {
            startActivity(
                Intent(requireActivity(), NotificationSoundActivity::class.java)
            )
        }

        // Collection stops below RESUMED and restarts on resume, so the state set in onResume gets
        // rendered.
        viewModel
            .stateFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
            .onEach(::render)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Events also go to render, which ignores anything that is not a view state.
        viewModel
            .eventFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
            .onEach(::render)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /** Shows the state's ringtone name; events and other states change nothing here. */
    private fun render(value: Any?) {
        if (value is NotificationPreviewViewState) {
            binding?.ringtoneName?.text = value.currentRingtoneName
        }
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
