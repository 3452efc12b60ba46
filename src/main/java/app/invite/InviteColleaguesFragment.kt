/*
 * Collects email addresses as removable chips, either typed into a text field or picked through a
 * local contacts contract, and sends them as one invite request to the destination read from the
 * fragment arguments. The chip group is the shared state: addChip writes to it, getContacts reads
 * it back through ChipTextExtractor, and the add button merges those addresses with a still-valid
 * typed one before calling submitInvites. The click listeners are set up before viewModel is
 * assigned, so they may only run after onViewCreated finishes. The view model's events then drive
 * the spinner, clearing chips on success, and error snackbars.
 */
package app.invite

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.google.android.material.chip.Chip
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import nz.co.dravonia.app.R
import reactivecircus.flowbinding.android.widget.textChanges
import app.connections2.LocalContactsContract
import app.connections2.SelectLocalContactsOutput
import nz.co.dravonia.app.databinding.FragmentInviteColleaguesBinding
import app.di.ContactsViewModelFactory
import app.events.LoadingEvent
import app.either.Left
import app.either.Right
import navigation.Navigator2
import app.text.normalizeEmail
import nz.co.dravonia.app.infrastructure.models.request.ContactData
import nz.co.dravonia.app.infrastructure.models.request.InviteColleaguesRequest
import nz.co.dravonia.app.infrastructure.utils.AnalyticsEvent
import nz.co.dravonia.app.infrastructure.utils.AnalyticsParam
import nz.co.dravonia.app.infrastructure.utils.showSnackbarRes
import nz.co.dravonia.app.infrastructure.utils.EmailPatternHolder
import nz.co.dravonia.app.infrastructure.utils.safeApiCall

/**
 * Inviting other users by their emails
 */
@AndroidEntryPoint
class InviteColleaguesFragment: HiltBaseFragment() {

    override val layoutResId: Int? = R.layout.fragment_invite_colleagues

    /**
     * Assigned in onCreateView, so every method that touches it needs the view to exist.
     */
    lateinit var binding: FragmentInviteColleaguesBinding

    /**
     * Assigned only near the end of onViewCreated. Anything that reads it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: ContactsViewModel

    @Inject
    lateinit var navigator: Navigator2

    @Inject
    lateinit var viewModelFactory: ContactsViewModelFactory

    /**
     * Registered at construction, because the Activity Result API needs registration before the
     * fragment is started.
     */
    val resultLauncher = registerForActivityResult(LocalContactsContract()) { output ->
        // The picker returns the selected contacts (null when cancelled); each of their addresses
        // becomes a chip.
        val emails = (output as SelectLocalContactsOutput?)?.selectedContacts?.flatMap { it.emails }.orEmpty()
        // Each address still goes through addChip's limit. With 18 chips and one picked contact
        // holding 3 addresses, two chips are added and the third shows the too_many_chips error.
        emails.forEach { email -> addChip(email) }
    }

    companion object {
        /**
         * Maximum number of chips, checked against chipGroup.childCount in addChip.
         */
        private const val CONTACT_LIMIT = 20
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentInviteColleaguesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! throws when the "InviteType" argument is absent. The value picks both the button
        // label and the view model.
        val type = BundleCompat.getParcelable(requireArguments(), "InviteType", NavigationDestination::class.java)!!
        with(binding) {
            addButton.text = if (type == UserDestination.INSTANCE) getString(R.string.add_and_invite_other_users) else getString(R.string.add_and_invite)

            contactsLayout.setOnClickListener {
                // Fails early when the navigator isn't injected or the fragment isn't attached.
                navigator
                requireContext()
                val currentEmails = getContacts()
                // The contract receives the emails already shown as chips as its input.
                resultLauncher.launch(currentEmails)
            }

            // In single-view mode, the button's bottom constraint to the layout is removed, so it
            // is no longer pinned to the bottom.
            if (arguments?.getBoolean("is_single_view") == true) {
                val constraintSet = ConstraintSet()
                constraintSet.clone(constraintLayout)
                constraintSet.getConstraint(addButton.id).layout.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                constraintSet.applyTo(constraintLayout)
            }

            firstEmailInputLayout.apply {
                filters = arrayOf(SpaceRejectingFilter(this@InviteColleaguesFragment))
                doAfterTextChanged { text: Editable? ->
                    if (!text.isNullOrEmpty() && text.last() == ' ') {
                        text.delete(text.length - 1, text.length)
                    }
                    // An empty field counts as valid, so clearing it restores the hint instead of
                    // showing an error.
                    if (EmailPatternHolder.pattern.matcher(text.toString()).matches() || text.toString().isEmpty()) {
                        binding.hint.visibility = View.VISIBLE
                        binding.error.visibility = View.GONE
                    } else {
                        binding.hint.visibility = View.GONE
                        binding.error.text = getString(R.string.invalid_email_address)
                        binding.error.visibility = View.VISIBLE
                    }
                }
                // Next turns a matching typed address into a chip. It returns true even for
                // invalid text, so the action is consumed and nothing else handles it.
                setOnEditorActionListener { _, actionId, _ ->
                    if (actionId == EditorInfo.IME_ACTION_NEXT) {
                        if (text.toString().isNotEmpty() && EmailPatternHolder.pattern.matcher(text.toString()).matches()) {
                            addChip(text.toString())
                        }
                        true
                    } else {
                        false
                    }
                }
            }
            // Refreshes the count in the hint on each text change. addChip clears the field, so
            // the count updates after every added chip.
            firstEmailInputLayout.textChanges()
                .onEach { binding.hint.text = buildLimitMessage(getContacts().size) }
                .launchIn(viewLifecycleOwner.lifecycleScope)

            addButton.setOnClickListener {
                val currentEmails = getContacts()
                viewModel.analytics.logEvent(AnalyticsEvent.BUTTON_CLICK, bundleOf(
                    AnalyticsParam.BUTTON_ID.id to "add_from_contacts",
                    AnalyticsParam.LINK_TYPE.id to viewModel.parent.typeLabel))
                // A typed address that matches the pattern is sent even if it was never made a
                // chip. Duplicates with the chips are removed later in submitInvites.
                if (EmailPatternHolder.pattern.matcher(firstEmailInputLayout.text).matches()) {
                    submitInvites(currentEmails + firstEmailInputLayout.text.toString())
                } else {
                    submitInvites(currentEmails)
                }
            }
        }

        viewModel = viewModelFactory.create(type)

        // Events are handled while the fragment's view is at least STARTED.
        viewLifecycleOwner.lifecycleScope.launch { viewModel.events.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED).collect { event ->
            when (event) {
                is LoadingEvent -> setLoading(true)
                is RequestsSent -> {
                    setLoading(false)
                    // On success the chips are removed. The typed field was already cleared by
                    // submitInvites.
                    binding.chipGroup.removeAllViews()
                }
                is ErrorEvent -> {
                    setLoading(false)
                    hideKeyboard()
                    this@InviteColleaguesFragment.showSnackbarRes(event.messageResId)
                }
                else -> {}
            }
        }
        }
    }

    /**
     * Sends only when connected; otherwise it shows a snackbar and nothing is queued. The work
     * runs in the view model's scope, and its outcome comes back as events collected in
     * onViewCreated.
     */
    fun submitInvites(emails: List<String>) {
        if (viewModel.networkStatus.isConnected()) {
            viewModel.launch {
                viewModel.emitEvent(LoadingEvent)
                viewModel.analytics.logEvent(AnalyticsEvent.BUTTON_CLICK, bundleOf(
                    AnalyticsParam.BUTTON_ID.id to "invite_via_email",
                    AnalyticsParam.LINK_TYPE.id to viewModel.parent.typeLabel,
                    AnalyticsParam.NUMBER_OF_ADDED_COLLEAGUES.id to emails.size))
                // Drops non-matching addresses, then duplicates. Each remaining address is
                // normalized and wrapped in its own ContactData.
                val emailList: List<String> = emails.filter {
                    EmailPatternHolder.pattern.matcher(it).matches()
                }.distinct()
                val contactRequest = InviteColleaguesRequest(contacts = emailList.map {
                    ContactData(listOf(normalizeEmail(it)))
                })
                // The destination type picks the endpoint. A Right result reports how many
                // contacts were sent; a Left result reports a generic error message.
                val result = safeApiCall {
                    when (val type = viewModel.parent) {
                        is ConversationDestination -> viewModel.restAdapter.inviteToConversation(type.conversationId, contactRequest)
                        is WorkspaceDestination -> viewModel.restAdapter.inviteToWorkspace(type.workspaceId, contactRequest)
                        is UserDestination -> viewModel.restAdapter.inviteColleagues(contactRequest)
                        else -> throw IllegalArgumentException("Unsupported invite destination")
                    }
                }
                when (result) {
                    is Right -> viewModel.emitEvent(RequestsSent(contactRequest.contacts.size))
                    is Left -> viewModel.emitEvent(ErrorEvent(R.string.could_not_send_invites))
                }
            }
            // Runs right after the launch, without waiting for the request, so a valid typed
            // address is cleared even when sending later fails.
            if (EmailPatternHolder.pattern.matcher(binding.firstEmailInputLayout.text).matches()) {
                binding.firstEmailInputLayout.text.clear()
            }
        } else {
            hideKeyboard()
            this.showSnackbarRes(R.string.no_internet_connection)
        }
    }

    fun addChip(text: String) {
        // At the limit, no chip is added and the typed text stays. The error replaces the hint.
        if (binding.chipGroup.childCount < CONTACT_LIMIT) {
            val chip = Chip(requireContext())
            chip.text = text
            chip.isCloseIconVisible = true
            // A tap on the chip body and a tap on its close icon both remove it.
            chip.setOnClickListener {
                binding.chipGroup.removeView(chip)
            }
            chip.setOnCloseIconClickListener {
                binding.chipGroup.removeView(chip)
            }
            binding.chipGroup.addView(chip)
            // Clearing the field fires the text-change flow, which refreshes the count message.
            binding.firstEmailInputLayout.setText(null)
        } else {
            binding.error.text = getString(R.string.too_many_chips)
            binding.error.visibility = View.VISIBLE
            binding.hint.visibility = View.GONE
        }
    }

    /**
     * Non-chip children of the group are skipped, because ChipTextExtractor returns null for them.
     */
    fun getContacts(): List<String> = binding.chipGroup.children.mapNotNull(ChipTextExtractor).toList()

    /**
     * Fills max_number_users with the given count and CONTACT_LIMIT, for example 3 and 20.
     */
    fun buildLimitMessage(limit: Int): String = getString(R.string.max_number_users, limit, CONTACT_LIMIT)

    fun setLoading(isLoading: Boolean) {
        // The button is hidden while loading, so a second submit can't start until an event ends
        // the loading state.
        binding.progress.visibility = if (isLoading) View.VISIBLE else View.GONE
        binding.addButton.visibility = if (isLoading) View.GONE else View.VISIBLE
    }
}
