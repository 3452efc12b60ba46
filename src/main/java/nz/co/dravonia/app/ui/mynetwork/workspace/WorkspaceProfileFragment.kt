/*
 * Shows a workspace profile as a contact list under a collapsing app bar, with a debounced search
 * field in the options menu and pull-to-refresh. onCreate registers two result launchers and
 * builds the view model by hand from the singleton component, using the company id from the
 * navigation arguments. The view model must exist before any view callback uses it. onViewCreated
 * wires up the toolbar, adapter and layout manager, then collects the view model's state, event
 * and loading flows while the view is resumed. The app bar offset listener and the scroll
 * collector share one boolean holder, which starts as true.
 */
package nz.co.dravonia.app.ui.mynetwork.workspace

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.domain.model.Configuration2
import app.domain.model.GroupType
import app.ui.adapters.ContactListAdapter2
import app.ui.binding.AppBarListBinding
import app.workspace.profile.WorkspaceEventHandler
import app.workspace.profile.AppBarOffsetListener
import app.workspace.profile.ButtonStateContinuation
import app.workspace.profile.InjectableFragment
import app.workspace.profile.RefreshingContinuation
import app.workspace.profile.SearchQueryContinuation
import app.workspace.profile.TeamClickAction
import app.workspace.profile.UiStateContinuation
import app.workspace.profile.WorkspaceProfileClickHandler
import app.workspace.profile.WorkspaceProfileFragmentArgs
import app.workspace.profile.WorkspaceProfileViewModel
import app.workspace.profile.WorkspaceResultCallback
import app.inject.SettingsProvider
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import navigation.Navigator2
import nz.co.dravonia.app.R
import nz.co.dravonia.app.infrastructure.utils.Marker
import app.di.AppModule
import reactivecircus.flowbinding.appcompat.queryTextChanges
import reactivecircus.flowbinding.recyclerview.scrollEvents
import app.interactor.DirectoryInteractor
import app.repository2.ContactRepository
import app.repository2.DirectoryRepository
import app.repository2.TeamRepository
import app.repository2.UserInfoRepository
import app.repository2.WorkspaceRepository
import app.workspace.profile.refreshUserInfoContinuation
import nz.co.dravonia.app.infrastructure.utils.FlagHolder

class WorkspaceProfileFragment : InjectableFragment() {

    /**
     * Read lazily. The first read is companyId in onCreate, so the fragment must be opened with
     * these navigation arguments.
     */
    private val argsLazy by navArgs<WorkspaceProfileFragmentArgs>()

    @Inject
    lateinit var navigator: Navigator2

    /**
     * Used only to reach the singleton component when the view model is built in onCreate.
     */
    @Inject
    lateinit var viewModelFactory: SettingsProvider

    @Inject
    lateinit var imageUrlResolver: Marker

    override val layoutResId: Int = R.layout.fragment_workspace_profile

    // Binding
    lateinit var binding: AppBarListBinding
    lateinit var adapter: ContactListAdapter2

    lateinit var viewModel: WorkspaceProfileViewModel

    lateinit var pickImageLauncher: ActivityResultLauncher<Intent>
    lateinit var createTeamLauncher: ActivityResultLauncher<Intent>

    /**
     * Keeps the search collector so that a re-created options menu cancels the old one first. This
     * leaves at most one search collector running.
     */
    private var searchJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Launchers must be registered before the fragment is started. onCreate runs before
        // onStart, so registering here is allowed.
        pickImageLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            WorkspaceResultCallback(this, 0)
        )

        createTeamLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            WorkspaceResultCallback(this, 1)
        )

        setHasOptionsMenu(true)

        // The view model's dependencies are taken straight from the singleton component
        val singletonComponent = viewModelFactory.component.component
        // Each provider result is cast to the type the constructor expects. A provider that
        // returns another type makes this throw ClassCastException.
        viewModel = WorkspaceProfileViewModel(
            argsLazy.companyId,
            singletonComponent.companyRepositoryProvider.get() as UserInfoRepository,
            singletonComponent.userRepositoryProvider.get() as WorkspaceRepository,
            singletonComponent.contactRepositoryProvider.get() as ContactRepository,
            singletonComponent.invitationRepositoryProvider.get() as TeamRepository,
            singletonComponent.networkRepositoryProvider.get() as DirectoryInteractor,
            singletonComponent.profileRepositoryProvider.get() as DirectoryRepository,
            singletonComponent.resourcesProvider.get() as FlagHolder,
            AppModule.provideIoDispatcher(singletonComponent.applicationModule)
        )
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.search_menu, menu)
        val searchView = menu.findItem(R.id.search_bar).actionView as SearchView
        // skipInitialValue drops the query that is emitted on subscription, so just opening the
        // menu does not start a search.
        val query = searchView.queryTextChanges().skipInitialValue()

        searchJob?.cancel()
        // debounce(500L) passes a query only after 500 ms without a change. Typing "a", "ab" and
        // "abc" within that time passes only "abc". The job runs in the fragment's lifecycleScope,
        // not the view's, so it outlives the view until it is cancelled or the fragment is
        // destroyed.
        searchJob = query
            .debounce(500L)
            .onEach(SearchQueryContinuation(this, null) as suspend (CharSequence) -> Unit)
            .launchIn(lifecycleScope)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is not attached to container; the fragment adds the returned root itself. The
        // binding must exist before onViewCreated runs.
        binding = DataBindingUtil.inflate(layoutInflater, layoutResId, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (activity as AppCompatActivity).apply {
            // Makes the binding's toolbar the action bar so the search menu inflates into it. The
            // cast requires the host activity to be an AppCompatActivity.
            setSupportActionBar(binding.toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowTitleEnabled(false)
        }

        binding.swipeRefresh.setOnRefreshListener {
            // A pull only starts the refresh. The spinner state comes back through loadingFlow,
            // which is collected below.
            viewModel.launchAction { refreshUserInfoContinuation(viewModel) }
        }

        val contactAdapter = ContactListAdapter2(
            imageUrlResolver,
            Configuration2("", GroupType.Department),
            WorkspaceProfileClickHandler(2, this),
            TeamClickAction(this, 0),
            TeamClickAction(this, 1)
        )
        // The adapter is kept in a field as well as set on the RecyclerView.
        adapter = contactAdapter

        binding.recyclerView.adapter = contactAdapter

        val layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.layoutManager = layoutManager

        // One mutable holder is shared by the offset listener and the scroll collector, so a
        // change made by one is seen by the other.
        val appBarIsOpen = Ref.BooleanRef().apply {
            element = true
        }

        binding.appBarLayout.addOnOffsetChangedListener(
            AppBarOffsetListener(layoutManager, appBarIsOpen, this)
        )

        val recyclerView: RecyclerView = binding.recyclerView

        // Collected in the view's lifecycleScope, so this stops when the view is destroyed.
        recyclerView.scrollEvents()
            .onEach(ButtonStateContinuation(layoutManager, this, appBarIsOpen))
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // For this flow and the two below, collection stops when the view drops below RESUMED and
        // restarts when it is resumed again.
        viewModel.stateFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
            .onEach(UiStateContinuation(this, null) as suspend (app.consent.state.ViewState) -> Unit)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.eventFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
            .onEach(WorkspaceEventHandler(this))
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.loadingFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
            .onEach(RefreshingContinuation(this, null) as suspend (Boolean) -> Unit)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
