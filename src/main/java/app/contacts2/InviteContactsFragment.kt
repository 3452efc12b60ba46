/*
 * Runs a contact-picking screen that asks for the contacts-read permission, shows either a
 * permission prompt or the contact list, and filters that list by a search query. onCreateView
 * builds the PermissionRequester with its four callbacks. onViewCreated must run after it: it sets
 * up the list, prompts for any missing permission or runs the grant path at once, and starts
 * collecting the contacts state. filterContacts writes into the view model state that this
 * collector renders, so filter results reach the screen only through that flow. Subclasses supply
 * every view through the abstract getters.
 */
package app.contacts2

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.media.MediaComponents
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import logging.AppLogger
import nz.co.dravonia.app.R
import nz.co.dravonia.app.infrastructure.utils.ViewUtils
import nz.co.dravonia.app.ui.widgets.EmptyStateView
import videocall.PermissionRequester

abstract class InviteContactsFragment : HiltBaseFragment(), ContactsAdapterCallback {
    val contactsViewModel: ContactsViewModel by viewModels()
    private val selectionViewModel: PendingStateViewModel by activityViewModels()
    /**
     * Created in onViewCreated; because it is lateinit, reading it before then throws.
     */
    lateinit var adapter: ContactsAdapter
    @JvmField var selectableLocalContactMapper: MediaComponents? = null
    /**
     * Assigned in onCreateView and read in onViewCreated, so those two must run in that order; a
     * read before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var permissionRequester: PermissionRequester

    abstract fun getRecyclerView(): RecyclerView
    abstract fun getActionButton(): Button
    abstract fun getLoadingLayout(): LinearLayout
    abstract fun getFooterLayout(): LinearLayout
    abstract fun getMessageView(): TextView
    abstract fun getContentLayout(): LinearLayout
    abstract fun getProgressBar(): ProgressBar
    abstract fun getEmptyStateView(): EmptyStateView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        AppLogger.log("onCreateView start")
        val activity = requireActivity()
        val permissions = arrayOf(Manifest.permission.READ_CONTACTS)
        if (permissions.isEmpty()) {
            throw IllegalArgumentException()
        }
        // A rationale shows the first-time permission message, while denial and cancellation both
        // show the denied wording. Only a grant loads contacts.
        // PermissionRequester is Java: rationale, denied, granted, cancelled, by position.
        permissionRequester = PermissionRequester(
            activity, this, permissions,
            { setPermissionState(this, false) },
            {
                setPermissionState(this, true)
            },
            ContactsLoadAction(this, 1),
            { setPermissionState(this, true) }
        )
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stores the emails passed under extra.selected.emails in the view model; the value is
        // null when there are no arguments or no such key.
        contactsViewModel.contacts=arguments?.getStringArrayList("extra.selected.emails")
        getRecyclerView().layoutManager = LinearLayoutManager(context)
        adapter = ContactsAdapter(this)
        getRecyclerView().adapter = adapter
        getRecyclerView().itemAnimator = null
        // Only asks for the permissions that are not granted yet
        val requester = permissionRequester
        val missingPermissions = ArrayList<String>()
        // Gathers each requested permission not yet granted; with only READ_CONTACTS requested,
        // this list holds zero or one entry.
        for (permission in requester.permissions) {
            if (ContextCompat.checkSelfPermission(requester.activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missingPermissions.add(permission)
            }
        }
        // Prompts only when something is missing; otherwise the granted callback, the contacts
        // load action, runs at once with no dialog.
        if (missingPermissions.isNotEmpty()) {
            requester.requestPermissions()
        } else {
            requester.onGranted.invoke()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Collects only while the view lifecycle is at least STARTED, and restarts when it
            // returns there. A ResultState hides the empty view and hands its list to the adapter.
            // Any other state, such as IdleState, shows the empty view and leaves the adapter's
            // last list in place.
            contactsViewModel.contactsStateFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { state ->
                    if (state is ResultState) {
                        getEmptyStateView().visibility = View.GONE
                        adapter.submitList(state.contacts)
                    } else {
                        getEmptyStateView().visibility = View.VISIBLE
                    }
                }
        }
    }

    /**
     * Filters the full selected list, not the list on screen, so both narrowing and widening the
     * query work.
     */
    fun filterContacts(query: String) {
        val allContacts = contactsViewModel.selectedState as StateFlow<List<SelectableLocalContact>>
        // Matches the query anywhere in the two names joined with no separator, ignoring case: for
        // primary Ann and secondary Lee, the query nle matches AnnLee. An empty query matches
        // every contact.
        val filteredList = allContacts.value.filter {
            (it.primaryName + it.secondaryName).contains(query, true)
        }
        val stateObject = contactsViewModel.contactsState
        while (true) {
            val oldState = stateObject.value
            // Idle, which shows the empty view, is chosen only when a non-empty query matched
            // nothing in a non-empty list; with no contacts at all, the result is an empty
            // ResultState.
            val newState = if (filteredList.isEmpty() && allContacts.value.isNotEmpty() && query.isNotEmpty()) {
                IdleState.INSTANCE
            } else {
                ResultState(ArrayList(filteredList))
            }
            // The new state does not depend on the old one, so the loop just retries the
            // compare-and-set until no other write lands between the read and the set.
            if (stateObject.compareAndSet(oldState, newState)) return
        }
    }

    companion object {

        /**
         * Turns the screen into a permission prompt; denied picks the denied message and button
         * text and is passed on to the button's listener.
         */
        fun setPermissionState(fragment: InviteContactsFragment, denied: Boolean) {
            ViewUtils.hideAll(
                fragment.getContentLayout(),
                fragment.getLoadingLayout(),
                fragment.getProgressBar(),
                fragment.getFooterLayout()
            )

            // Shows the loading layout again after hiding it above, so it is the only one of the
            // four left visible.
            ViewUtils.setVisible(fragment.getLoadingLayout(), true)

            fragment.getMessageView().text =
                    fragment.getString(if (denied) R.string.share_permission_deny_backup_mesaage else R.string.share_permission_message)


            fragment.getActionButton().text =
                    fragment.getString(if (denied) R.string.share_permission_deny_backup_button else R.string.share_permission_button)


            fragment.getActionButton().setOnClickListener(SignUpClickListener(fragment, denied))
        }
    }
}
