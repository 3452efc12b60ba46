/*
 * Shows a contact's profile in a full-width dialog sheet. When the view is created, it picks whose
 * profile to show: the contact in the shared companion field if one is set, otherwise the
 * "user_id" argument. It hands that choice to a view model built by the injected factory. It then
 * collects the view model's state and event flows while the view is resumed, passing each state to
 * ProfileStateUpdater and each event to ErrorMessageCollector. The companion field is static, so
 * every instance sees the same value.
 */
package profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import nz.co.dravonia.app.databinding.ProfileDetailsBinding
import app.either.Left
import app.either.Right
import app.inject.ViewModelFactory
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import navigation.Navigator2
import nz.co.dravonia.app.R
import nz.co.dravonia.app.infrastructure.models.Contact
import nz.co.dravonia.app.infrastructure.utils.Marker

class ContactProfileSheet : HiltActivity() {
    @Inject
    lateinit var imageUrlResolver: Marker

    lateinit var binding: ProfileDetailsBinding

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var navigator: Navigator2

    lateinit var viewModel: ContactConnectionViewModel

    override fun onStart() {
        // Uses full width and wraps the height. The safe calls make this a no-op when there is no
        // dialog or window.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        super.onStart()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Ignores a second show call while this instance is already added, so repeated taps cannot
        // add the same sheet twice.
        if (isAdded) return
        super.show(manager, tag)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates with the sheet's own inflater and no parent, ignoring the passed inflater and
        // container.
        binding = ProfileDetailsBinding.bind(layoutInflater.inflate(R.layout.profile_details, null, false))
        // Tapping the avatar closes the sheet.
        binding.avatarImage.setOnClickListener { dismiss() }
        // A preset contact wins; otherwise the user id comes from the arguments
        val targetId = contact?.let { Right(it) } ?: Left(arguments?.getString("user_id"))
        // The Either shape matters: Right carries a ready Contact, and Left carries a possibly
        // null user id. ContactResolver switches on this same shape.
        viewModel = viewModelFactory.createViewModel(targetId)

        // Collection pauses below RESUMED and restarts on resume. It is cancelled with the view's
        // lifecycle scope, and a new updater is built for each emitted state.
        viewModel.stateFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
            .onEach { state -> ProfileStateUpdater(this, null).invoke(state, null) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.eventFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
            .onEach { event -> ErrorMessageCollector(this, null).invoke(event, null) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        return binding.root
    }

    /**
     * Shared by all instances; it must be set before onCreateView to take effect.
     */
    companion object {
        @JvmField
        var contact: Contact? = null
    }

}
