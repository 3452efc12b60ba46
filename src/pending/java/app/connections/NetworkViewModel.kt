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
    private var contacts = listOf<Contact>()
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
