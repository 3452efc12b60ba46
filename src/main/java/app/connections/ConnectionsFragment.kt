/*
 * Shows the user's connections together with a searchable directory of departments, colleagues,
 * teams and discoverable people, and sends user actions to NetworkViewModel. onCreateView inflates
 * the binding, and onViewCreated then wires the search field, two lists, click handlers and four
 * view-model flows, collected only while resumed. State updates go through render and
 * directoryItems into the adapters. One-off events go through onNetworkEvent into navigation or
 * activity starts. updateFilterViews keeps a LinearLayout of filter chips in step with a list of
 * options, keyed by option key.
 */
package app.connections

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import app.filters.FilterOption
import app.ui.adapters.ActionAdapter
import app.ui.adapters.ClickAdapter
import app.consent.state.ViewState
import app.ui.adapters.ContactListAdapter
import app.ui.adapters.ContactResult
import app.ui.adapters.DepartmentMode
import app.ui.adapters.HeaderItem
import app.ui.adapters.InviteViewModel
import app.ui.adapters.TeamResult
import app.ui.adapters.WorkspaceMode
import nz.co.dravonia.app.infrastructure.models.Contact
import app.ui.adapters.DirectoryAdapter
import app.ui.binding.FilterItemBinding
import nz.co.dravonia.app.databinding.SearchScreenBinding
import javax.inject.Inject
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import navigation.Navigator2 as Navigator
import nz.co.dravonia.app.R
import nz.co.dravonia.app.infrastructure.utils.AnalyticsEvent
import nz.co.dravonia.app.infrastructure.utils.AnalyticsParam
import nz.co.dravonia.app.infrastructure.utils.Marker as ImageUrlResolver
import nz.co.dravonia.app.infrastructure.utils.showComposeView
import nz.co.dravonia.app.ui.connection.addconnections.AddColleaguesActivity
import nz.co.dravonia.app.ui.connection.connectionRequests.ConnectionRequestsActivity
import nz.co.dravonia.app.ui.main.MainActivity
import reactivecircus.flowbinding.appcompat.queryTextChanges

class ConnectionsFragment : BaseInjectFragment() {
    override val layoutResId = R.layout.search_screen

    val viewModel: NetworkViewModel by viewModels()

    private lateinit var binding: SearchScreenBinding
    private var searchView: SearchView? = null

    private lateinit var connectionsAdapter: ContactListAdapter
    private lateinit var searchResultsAdapter: DirectoryAdapter
    private lateinit var peopleAdapter: ContactListAdapter
    private lateinit var unverifiedHeaderAdapter: ActionAdapter
    private lateinit var discoverabilityHeaderAdapter: ClickAdapter

    private var allContacts: Map<String, View> = emptyMap()
    private var visibleContacts: Map<String, View> = emptyMap()

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var imageUrlResolver: ImageUrlResolver

    /**
     * Syncs the views in [layout] with [options]: adds a view for each new option, removes the views
     * of options that are gone and returns the resulting views by option key.
     */
    fun updateFilterViews(
        options: List<FilterOption>,
        selectedOptions: List<FilterOption>,
        layout: LinearLayout,
        views: Map<String, View>,
    ): Map<String, View> {
        // These are the entries whose key is no longer among options, so their views must leave
        // the layout.
        val removed = views.filter { (key, _) -> options.firstOrNull { it.key == key } == null }
        val added = options
            .filter { !views.containsKey(it.key) }
            .map { option ->
                val select = selectedOptions.none { it.key == option.key }
                val key = option.key
                val itemBinding = FilterItemBinding.inflate(layoutInflater)
                itemBinding.title.text = option.label
                val itemView = itemBinding.root
                itemView.setOnClickListener { viewModel.onFilterClicked(key, select) }
                option.key to itemView
            }
            .toMap()
        // Views for the new keys are added to the end of the layout, so existing chips keep their
        // positions.
        for ((_, view) in added) {
            layout.addView(view)
        }
        for ((_, view) in removed) {
            layout.removeView(view)
        }
        // For example, views {a, b} with options [b, c] removes a and adds c, which returns {b,
        // c}. The view for b is reused rather than inflated again.
        return views + added - removed.keys
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = SearchScreenBinding.inflate(inflater, container, false)
        // The connection status banner starts hidden.
        showComposeView(binding.connectionStatusBannerBanner, false)
        return binding.root
    }

    /**
     * The filter maps and the search field hold views of the destroyed hierarchy. Dropping them
     * keeps them from being reused if the view is created again.
     */
    override fun onDestroyView() {
        searchView = null
        allContacts = emptyMap()
        visibleContacts = emptyMap()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Drops focus from the search field each time the screen comes back.
        searchView?.clearFocus()
        (activity as? MainActivity)?.setToolbarTitle(R.string.side_menu_connections)
        // A page view is logged on every resume, not only on the first creation.
        analytics.logEvent(
            AnalyticsEvent.PAGE_VIEW,
            Bundle().apply { putString(AnalyticsParam.PAGE_NAME.id, "my_network") },
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as? AppCompatActivity)?.title = null
        setHasOptionsMenu(true)

        searchView = binding.searchView

        binding.searchView.apply {
            // Restores the view model's query without submitting it.
            setQuery(viewModel.searchQuery, false)
            // skipInitialValue ignores the text emitted on subscription, so the restored query
            // does not start a search. Typing is debounced for 500 ms, and mapLatest cancels a
            // search still in progress when a newer query arrives. Collection ends with the view
            // lifecycle.
            queryTextChanges()
                .skipInitialValue()
                .debounce(500)
                .mapLatest { query -> viewModel.setSearchQuery(query.toString()) }
                .launchIn(viewLifecycleOwner.lifecycleScope)
        }

        // The connections get their own list. The other adapters below share messagesList.
        connectionsAdapter = ContactListAdapter(imageUrlResolver, NetworkClickHandler(0, this))
        binding.itemList.layoutManager = LinearLayoutManager(requireContext())
        binding.itemList.adapter = connectionsAdapter

        searchResultsAdapter = DirectoryAdapter(
            imageUrlResolver,
            NetworkClickHandler(1, this),
            NetworkClickHandler(2, this)
        )
        peopleAdapter = ContactListAdapter(imageUrlResolver, viewModel::onContactClicked)
        unverifiedHeaderAdapter =
            ActionAdapter(PrivacyClickAction(this, 0))
        discoverabilityHeaderAdapter =
            ClickAdapter(PrivacyClickAction(this, 1))

        binding.messagesList.layoutManager = LinearLayoutManager(requireContext())
        // ConcatAdapter stacks the sections in this order: directory results, discoverable people,
        // the verification prompt and then the discoverability prompt.
        binding.messagesList.adapter =
            ConcatAdapter(
                searchResultsAdapter,
                peopleAdapter,
                unverifiedHeaderAdapter,
                discoverabilityHeaderAdapter
            )

        binding.refreshLayout.setOnRefreshListener {
            viewModel.onRefresh()
        }

        // Header, title, status and content open the discoverability info. The sort row, counter
        // and footer show all contacts.
        binding.headerLayout.setOnClickListener {
            viewModel.showDiscoverabilityInfo()
        }
        binding.titleText.setOnClickListener {
            viewModel.showDiscoverabilityInfo()
        }
        binding.sortRow.setOnClickListener {
            viewModel.showAllContacts()
        }
        binding.statusText.setOnClickListener {
            viewModel.showDiscoverabilityInfo()
        }
        binding.counterText.setOnClickListener {
            viewModel.showAllContacts()
        }
        binding.footerText.setOnClickListener {
            viewModel.showAllContacts()
        }
        binding.contentLayout.setOnClickListener {
            viewModel.showDiscoverabilityInfo()
        }
        // requireViewById throws if either button is missing from the layout.
        binding.root.requireViewById<View>(R.id.connection_requests_button).setOnClickListener(ActionClickListener(this, 0))
        binding.root.requireViewById<View>(R.id.add_connections_button).setOnClickListener(ActionClickListener(this, 5))

        // Each flow below is collected only while the view is at least RESUMED. Collection
        // restarts on each resume, so the latest state is rendered again.
        val state = Lifecycle.State.RESUMED
        viewModel.stateFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, state)
            .onEach { render(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.connections
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, state)
            .onEach { connectionsAdapter.items = it }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.discoverableFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, state)
            .onEach { discoverabilityHeaderAdapter.setVisible(!it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.networkEvents
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, state)
            .onEach { onNetworkEvent(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Lays out the view model's [state]: the refresh spinner while loading; the discoverable people,
     * the directory's matches and the verification prompt once loaded; empty lists when there is
     * nothing to list. (The connections list follows [NetworkViewModel.connections].)
     */
    private fun render(state: ViewState) {
        // The spinner runs only in the Loading state, and any other state stops it.
        binding.refreshLayout.isRefreshing = state is ContactsUiState.Loading
        // States other than Loaded and Empty leave the lists as they are.
        when (state) {
            is ContactsUiState.Loaded -> {
                peopleAdapter.items = state.discoverableContacts.contacts
                searchResultsAdapter.submitList(directoryItems(state))
                unverifiedHeaderAdapter.setVisible(state.isDiscoverableVerificationVisible)
            }
            is ContactsUiState.Empty -> {
                // Only the Empty state clears the connections list here, while in every other case
                // it follows its own flow.
                connectionsAdapter.items = emptyList()
                peopleAdapter.items = emptyList()
                searchResultsAdapter.submitList(emptyList())
                unverifiedHeaderAdapter.setVisible(false)
            }
            else -> Unit
        }
    }

    /**
     * The directory rows of a loaded state: each department under its own header (its workspace
     * badge when verified), the colleagues under theirs when they are to show, then the teams.
     */
    private fun directoryItems(state: ContactsUiState.Loaded): List<InviteViewModel> {
        // For example, one department with two contacts, colleagues hidden and one team gives five
        // rows: header, two contacts, the teams header and the team.
        val items = ArrayList<InviteViewModel>()
        for (department in state.departmentContacts) {
            // A department without a name falls back to a placeholder string, and its verified
            // flag drives the header's badge.
            items.add(HeaderItem(department.departmentName ?: getString(R.string.no_department), department.companyName, department.isVerified))
            for (contact in department.contacts) {
                items.add(ContactResult(contact as Contact, DepartmentMode(department.companyId)))
            }
        }
        // The colleagues header is added only when colleagues are both allowed and present, so an
        // empty section never shows.
        if (state.isColleagueContactVisible && state.colleagueContacts.isNotEmpty()) {
            items.add(HeaderItem(getString(R.string.colleagues_header_title), getString(R.string.colleagues_header_subtitle), false))
            for (colleague in state.colleagueContacts) {
                items.add(ContactResult(colleague.contact, WorkspaceMode(colleague.workspaceId)))
            }
        }
        if (state.teamContacts.isNotEmpty()) {
            // The teams header has no subtitle.
            items.add(HeaderItem(getString(R.string.teams_header), null, false))
            for (team in state.teamContacts) {
                items.add(TeamResult(team.team))
            }
        }
        return items
    }

    /** Opens what the view model asks for: a contact, a team, the discoverability settings, the requests or adding colleagues. */
    private fun onNetworkEvent(event: NetworkEvent) {
        when (event) {
            is ContactClicked -> navigator.openContactDetails(requireContext(), event.contact.id, false)
            is TeamClicked -> navigator.openTeamDetails(requireContext(), event.team.id, false, false)
            is DiscoverabilityInfoRequested -> PrivacyClickAction(this, 1)()
            NetworkAction.connectionRequests -> startActivity(Intent(requireContext(), ConnectionRequestsActivity::class.java))
            NetworkAction.addConnections -> startActivity(Intent(requireContext(), AddColleaguesActivity::class.java))
            else -> Unit
        }
    }

    companion object {
        /** The first section's index (the network's sections count from it). */
        const val DEFAULT_INDEX = 0
    }
}
