package app.connections

import android.os.Bundle
import app.auth2.ContactRepositoryApi
import androidx.paging.PagingConfig
import app.repository2.ConnectionRequestsStatusRepository
import app.repository2.ContactRepository
import app.repository2.PrivacyRepository
import app.storage.Logger2
import app.repository2.SessionMarker
import app.storage.WorkspaceInteractor
import app.ui.viewmodel.BaseViewModel
import app.consent.state.ViewStateLoading
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import nz.co.dravonia.app.infrastructure.models.Contact
import nz.co.dravonia.app.infrastructure.utils.AnalyticsEvent
import nz.co.dravonia.app.infrastructure.utils.AnalyticsParam
import nz.co.dravonia.app.infrastructure.utils.FlagHolder
import androidx.paging.PagingData
import kotlin.properties.Delegates
import androidx.lifecycle.viewModelScope
import app.auth2.ContactRepository as DirectoryRepository
import app.auth2.WorkspaceModel
import app.consent.state.ViewState
import app.ui.adapters.NetworkContactItem
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Holds the network screen's directory, paging and discoverability state. Most work runs through
 * launch with no callback and no failure handler.
 */
class NetworkViewModel constructor(
    internal val userInfoRepo: SessionMarker,
    internal val contactRepository: ContactRepository,
    internal val workspaceInteractor: WorkspaceInteractor,
    private val directoryInteractor: ContactRepositoryApi,
    private val connectionRequestsStatusRepository: ConnectionRequestsStatusRepository,
    val analytics: FlagHolder,
    private val privacyRepository: PrivacyRepository,
    private val userLimitsInteractor: Logger2,
    private val dispatcher: CoroutineDispatcher,
) : BaseViewModel(
    ViewStateLoading.instance,
    dispatcher
) {
    private var contactsPage = 0
    private var isLoading: Boolean = false
    private var isRefreshing: Boolean = false
    private var isFirstLoad: Boolean = true

    /**
     * Reading this before the first assignment throws IllegalStateException.
     */
    internal var isDiscoverable: Boolean by Delegates.notNull()

    private var uiState = PagingData.from(emptyList<Contact>())
    private var contacts = listOf<WorkspaceModel>()
    internal var searchQuery = ""
    /**
     * The first load fetches 60 items, which is three pages of 20. Later loads fetch 20 each and
     * start once 20 items remain. With placeholders off, only loaded items are counted.
     */
    internal val pagingConfig = PagingConfig(
        pageSize = 20,
        prefetchDistance = 20,
        initialLoadSize = 60,
        enablePlaceholders = false
    )

    /**
     * Starts false, and loadDirectory emits false again after every directory reload.
     */
    val discoverableFlow = MutableStateFlow<Boolean>(false)

    private val lazyState by lazy { NetworkLazyState(this) }

    /**
     * Runs once per instance.
     */
    init {
        launch(
            block = NetworkJob(this, callback = null),
            onFailed = null,
        )
    }

    override fun getDispatcher(): CoroutineDispatcher = dispatcher

    /** The user's privacy controls (their discoverability), for the view model's jobs. */
    internal val privacy: PrivacyRepository
        get() = privacyRepository

    /** The directory (colleagues, departments, teams, workspaces) the graph hands out as [directoryInteractor]. */
    internal val workspaceRepository: DirectoryRepository
        get() = directoryInteractor as DirectoryRepository

    /** What the screen is to do in answer to a click: open a contact, a team, a section or the settings. */
    val networkEvents = MutableSharedFlow<NetworkEvent>(extraBufferCapacity = 16)

    /** The user's connections of the lists shown, re-emitted with every loaded state. */
    val connections: Flow<List<NetworkContactItem>> =
        stateFlow.filterIsInstance<ContactsUiState.Loaded>().map { it.networkCompanyContacts }

    /** The keys of the filters the user selected. */
    val selectedFilters = MutableStateFlow<Set<String>>(emptySet())

    /**
     * Runs [block] in the view model's scope on its dispatcher. A failure goes to [onFailed], or is
     * logged when there is none; cancellation is passed on.
     */
    internal fun launch(block: suspend () -> Unit, onFailed: ((Throwable) -> Unit)?) {
        viewModelScope.launch(dispatcher) {
            try {
                block()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                if (onFailed != null) onFailed(e) else Timber.e(e)
            }
        }
    }

    /** Runs the state-building [block] (see [launch]). */
    private fun cacheField(block: suspend () -> Unit) = launch(block = block, onFailed = null)

    private fun currentState(): ViewState = state

    /** Keeps the user's discoverability: the lists read it, and the screen shows its prompt from it. */
    internal fun onDiscoverabilityChanged(discoverable: Boolean) {
        isDiscoverable = discoverable
        discoverableFlow.value = discoverable
    }

    /** The user typed [query] into the search field. */
    suspend fun setSearchQuery(query: String) = search(query)

    /** The user pulled the lists to refresh them. */
    fun onRefresh() = onMyNetworkAction(NetworkSection.RefreshPulled)

    /** The user tapped a discoverability row: the screen opens the discoverability settings. */
    fun showDiscoverabilityInfo() = launch(block = { networkEvents.emit(DiscoverabilityInfoRequested) }, onFailed = null)

    /** The user asked for all contacts: the search is cleared and the whole network listed. */
    fun showAllContacts() = launch(block = { search("") }, onFailed = null)

    /** The user tapped the filter [key]: it is selected when [select], else deselected. */
    fun onFilterClicked(key: String, select: Boolean) {
        selectedFilters.update { if (select) it + key else it - key }
    }

    fun onMyNetworkAction(myNetworkAction: NetworkSection) {
        launch(block = NetworkActionJob(myNetworkAction, this, callback = null), onFailed = null)
    }

    fun onContactClicked(contact: Contact) {
        // The click is logged before team selection is launched, so it is counted however that job
        // ends.
        analytics.logEvent(
            AnalyticsEvent.BUTTON_CLICK, Bundle().apply {

                putString(AnalyticsParam.FLOW.id, "network")
                putString(AnalyticsParam.BUTTON_ID.id, "user_card")
                putString(AnalyticsParam.CARD_TYPE.id, "connection")
            }
        )

        launch(block = TeamSelectionLoader(null, contact, this), onFailed = null)
    }

    fun refresh() {
        cacheField(ContactsStateBuilder(this, callback = null))
    }

    // Reloads the directory, then either restores the current state or refreshes.
    private suspend fun loadDirectory(forceRefresh: Boolean) {
        contacts = directoryInteractor.getDirectory()
        discoverableFlow.emit(false)
        val current = currentState()
        // A forced reload goes through refresh(), and so does a screen that is loading or already
        // showing network data. Any other state is relaunched as it was.
        if (!forceRefresh && current !is NetworkDataState && current !is ViewStateLoading) {
            launch(block = RestoreStateJob(this, current, null), onFailed = null)
        } else {
            refresh()
        }
    }
}
