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
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class NotificationSettingsFragment : BaseFragment() {

    override val layoutId: Int = R.layout.notification_settings_fragment
    private var binding: NotificationSettingsBinding? = null
    private val viewModel by viewModels<NotificationPreviewViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = NotificationSettingsBinding.inflate(layoutInflater, container, false)
        // The view comes from the binding root, so binding is non-null from here until
        // onDestroyView.
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here stops the fragment holding the destroyed view; binding!! is
        // only valid between these two callbacks.
        binding = null
    }

    /**
     * Re-reads the selected ringtone on every resume, so a choice made in RingtoneSettingsActivity
     * shows on return; a null name leaves the state as it is.
     */
    override fun onResume() {
        super.onResume()
        val model = viewModel
        (model.ringtoneManager as SharedPrefsRingtoneManager)
            .getSelectedRingtone()
            .name
            ?.let { name -> model.dispatch { model.updateRingtoneName(name) } }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.ringtoneLayout.setOnClickListener {
            startActivity(
                Intent(requireActivity(), RingtoneSettingsActivity::class.java)
            )
        }

        // Collection pauses below RESUMED and is cancelled with the view's lifecycle, not the
        // fragment's.
        viewModel
            .stateFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
            .onEach(::render)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel
            .eventFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
            .onEach(::render)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
