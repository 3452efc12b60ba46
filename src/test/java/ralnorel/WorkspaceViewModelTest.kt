/*
 * Builds a WorkspaceViewModel over the real user-info and workspace repositories. The API is
 * answered by a reflection proxy that records each findWorkspaces call and returns a fixed page of
 * results. The signed-in user's workspaces come from the UserInfo given to
 * AuthRepositoryImpl.login, so the view model can compare what the search found with what the user
 * already belongs to. Any other API call, or any call on the two throwing proxies, fails the test.
 */
package ralnorel

import android.content.Context
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.test.core.app.ApplicationProvider
import app.analytics.AnalyticsTracker
import app.consent.state.ViewStateEmpty
import app.consent.state.ViewStateSuccess
import app.conversation6.ServiceRefHolder
import app.database.AppDatabase
import app.database.AppDatabase4
import app.database.ConversationDao2
import app.database.ConversationWriteTransaction
import app.database.MessageDao
import app.network.CeloApiService
import app.repository2.AuthRepositoryImpl
import app.repository2.TokenRepository
import app.repository2.TokenStore
import app.repository2.UserInfoRepositoryImpl
import app.repository2.WorkspaceRepositoryImpl
import com.google.gson.Gson
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.runBlocking
import nz.co.dravonia.app.infrastructure.models.Token
import nz.co.dravonia.app.infrastructure.models.UserInfo
import nz.co.dravonia.app.infrastructure.models.Workspace
import nz.co.dravonia.app.infrastructure.models.request.PagedResponse
import nz.co.dravonia.app.infrastructure.models.response.WorkspaceInfoResponseModel
import nz.co.dravonia.app.infrastructure.models.response.WorkspaceResponseModel
import nz.co.dravonia.app.infrastructure.utils.JwtTokenParser
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy

/** Join workspace by email / create-or-join: workspaces found by the code that the user is not in yet offer a join. */
@RunWith(RobolectricTestRunner::class)
class WorkspaceViewModelTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * One entry per findWorkspaces call: its first three arguments joined by spaces.
     */
    private val searched = mutableListOf<String>()

    /**
     * Implements interface T with a java.lang.reflect.Proxy. Every call goes to answer with the
     * method's name and arguments, and a call with no arguments gets an empty array instead of
     * null.
     */
    private inline fun <reified T> fake(crossinline answer: (String, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, args ->
            answer(m.name, args ?: emptyArray())
        } as T

    /** Untouched here: the stores are built on it. */
    private val db = object : RoomDatabase() {
        // error() throws, so anything that tries to open this database fails at once.
        override fun createOpenHelper(config: DatabaseConfiguration) = error("not opened")
        override fun createInvalidationTracker() = InvalidationTracker(this)
        override fun clearAllTables() = Unit
    }

    /**
     * found("w2") gives a result whose workspace has id w2 and name Ward w2.
     */
    private fun found(id: String) = WorkspaceResponseModel(workspace = WorkspaceInfoResponseModel(null, id, "Ward $id"))

    private fun viewModel(memberOf: List<String>, results: List<WorkspaceResponseModel>): WorkspaceViewModel {
        val api = fake<CeloApiService> { name, args ->
            check(name == "findWorkspaces") { "unexpected $name" }
            searched += "${args[0]} ${args[1]} ${args[2]}"
            PagedResponse(0, 200, results.size, 1, false, false, null, results)
        }
        val parser = JwtTokenParser(Gson())
        val auth = AuthRepositoryImpl(object : ServiceRefHolder {
            override suspend fun getDeviceId(): String? = null
            override suspend fun fetchPin(): String? = null
            override suspend fun saveFcmToken(pin: String, userId: String) {}
            override suspend fun clearAllData() {}
        }, TokenStore(parser), TokenRepository(ConversationWriteTransaction(db), AppDatabase(db), parser), AnalyticsTracker(context))
        // The user's workspaces are built from memberOf, each named Ward followed by its id.
        auth.login(UserInfo("me", features = null, workspaces = memberOf.map { Workspace(id = it, name = "Ward $it") }),
            Token("access-1", 3600, "Bearer", "refresh-1"))
        val userInfo = UserInfoRepositoryImpl(AppDatabase4(db), ConversationDao2(db), api, object : app.connection.SocketConnectionDataSource {},
            fake { _, _ -> null }, auth, parser, context, Gson(), MainScope())
        // These two proxies throw on any call, so the join check must not reach them.
        val workspaces = WorkspaceRepositoryImpl(api, auth, fake { n, _ -> error("unexpected $n") }, fake { n, _ -> error("unexpected $n") },
            MessageDao(db), AppDatabase4(db), Gson())
        return WorkspaceViewModel(userInfo, workspaces)
    }

    @Test
    fun aFoundWorkspaceTheUserIsNotInOffersAJoin() = runBlocking {
        // The user is in w1 and the search finds w1 and w2, so w2 is still open to join.
        val vm = viewModel(memberOf = listOf("w1"), results = listOf(found("w1"), found("w2")))
        vm.checkWorkspaceJoin("ana@ward.example")

        // A single search, with 0 and 200 as its first two arguments and the address as the third.
        assertEquals(listOf("0 200 ana@ward.example"), searched)
        assertEquals(ViewStateSuccess.instance, vm.state.value)
    }

    @Test
    fun onlyWorkspacesTheUserIsInAlreadyShowNothingToJoin() = runBlocking {
        // The only result is a workspace the user already has, so nothing is offered.
        val vm = viewModel(memberOf = listOf("w1"), results = listOf(found("w1")))
        vm.checkWorkspaceJoin("ana@ward.example")

        assertEquals(ViewStateEmpty.instance, vm.state.value)
    }
}
