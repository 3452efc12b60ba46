/*
 * Feeds SearchQueryCollector single PagedLists and reads the SearchViewModel's state and events.
 * The view model gets a repository proxy that answers null to every call, GlobalScope, a network
 * check driven by the online field, and the Unconfined dispatcher. results builds each PagedList
 * from a one-page data source through LiveData. The collector is built with the view model before
 * the query in the first test and after it in the second.
 */
package app.messages.search

import android.os.Looper
import androidx.paging.Config
import androidx.paging.DataSource
import androidx.paging.PageKeyedDataSource
import androidx.paging.PagedList
import androidx.paging.toLiveData
import app.consent.state.ErrorEvent
import app.consent.state.ViewStateEmpty
import app.auth.session.ConnectionChecker
import app.repository2.ConversationRepository
import app.storage.NetworkStatusInteractor
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import nz.co.dravonia.app.infrastructure.models.Conversation
import nz.co.dravonia.app.infrastructure.models.ConversationType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy
import java.util.Date

/** Global conversation search: how each page of results becomes the screen's state. */
@RunWith(RobolectricTestRunner::class)
class SearchQueryCollectorTest {
    /**
     * isConnected reads this on every call, so flipping it mid-test changes how the next empty
     * page is handled.
     */
    private var online = true
    private val viewModel = SearchViewModel(
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ConversationRepository::class.java)) { _, _, _ -> null }
            as ConversationRepository,
        GlobalScope,
        object : NetworkStatusInteractor {
            override fun isConnected() = online
            override fun getState() = emptyFlow<ConnectionChecker.Status>()
        },
        Dispatchers.Unconfined,
    )

    /**
     * Builds a PagedList holding exactly the given items in one page with no neighbouring keys, so
     * loadBefore and loadAfter have nothing to load.
     */
    private fun results(vararg items: ListItem): PagedList<ListItem> {
        var list: PagedList<ListItem>? = null
        object : DataSource.Factory<Int, ListItem>() {
            override fun create() = object : PageKeyedDataSource<Int, ListItem>() {
                override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, ListItem>) =
                    callback.onResult(items.toList(), null, null)
                override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, ListItem>) = Unit
                override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, ListItem>) = Unit
            }
        }.toLiveData(Config(10), { it.run() }).observeForever { list = it }
        // The list is delivered through the main looper, so the looper is drained before list is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        return list!!
    }

    private val chat = ConversationItem(Conversation("c1", ConversationType.Group, participants = emptyList(),
        createdOnUtc = Date(0), teamIds = null, teamConversationRequester = null, pinnedOnUtc = null, isLeft = false))

    @Test
    fun newSearchShowsItsResultsAndEmptyResultsShowLoadingOnlyOffline() = runBlocking {
        val found = results(chat)
        flowOf(found).collect(SearchQueryCollector(viewModel, "ana"))
        assertEquals(SearchResult("ana", found), viewModel.state)

        // An empty page for a longer query while online leaves the earlier result in place: state
        // still holds "ana" and its list.
        flowOf(results()).collect(SearchQueryCollector(viewModel, "anab"))
        assertEquals(SearchResult("ana", found), viewModel.state)

        online = false
        // The same empty page while offline turns the state into the shared loading item.
        flowOf(results()).collect(SearchQueryCollector(viewModel, "anab"))
        assertSame(LoadingItem.instance, viewModel.state)
    }

    @Test
    fun retryOfTheCurrentQueryReportsALoneErrorAndStaleRetriesAreDropped() = runBlocking {
        viewModel.query = "ana"
        val failure = IllegalStateException("offline")
        // Started undispatched, so the coroutine is already waiting on eventFlow before the error
        // page is collected.
        val event = async(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) { viewModel.eventFlow.first() }
        // A page holding only an error item for the view model's current query yields an
        // ErrorEvent carrying that failure.
        flowOf(results(ErrorItem(failure))).collect(SearchQueryCollector("ana", viewModel))
        assertEquals(ErrorEvent(failure), event.await())

        // "an" is not the current query "ana", so this page is dropped and state is
        // ViewStateEmpty.
        flowOf(results(chat)).collect(SearchQueryCollector("an", viewModel))
        assertSame(ViewStateEmpty.instance, viewModel.state)
    }
}
