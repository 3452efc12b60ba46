/*
 * Checks that choosing a do-not-disturb length goes through UserSessionInteractor to
 * setDoNotDisturb. The returned end time is the result, and it is also saved on the user.
 * Collaborators are proxies from fake that fail on any call without an answer. The token
 * repository sits on a RoomDatabase stub, and the network status reports connected.
 */
package app.profile.settings

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.database.AppDatabase
import app.database.ConversationWriteTransaction
import app.network.CeloApiService
import app.repository2.NetworkStatusRepository
import app.repository2.TokenRepository
import app.repository2.UserInfoRepository
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import nz.co.dravonia.app.infrastructure.models.DoNotDisturbValue
import nz.co.dravonia.app.infrastructure.models.UserInfo
import nz.co.dravonia.app.infrastructure.models.request.DoNotDisturbRequest
import nz.co.dravonia.app.infrastructure.models.response.DoNotDisturbResponse
import nz.co.dravonia.app.infrastructure.utils.JwtTokenParser
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sync.UserSessionInteractor
import java.lang.reflect.Proxy
import java.util.Date

/** Settings menu: choosing a do-not-disturb length sends it and keeps the returned end time on the user. */
@RunWith(RobolectricTestRunner::class)
class SettingsViewModelTest {
    /**
     * With no answer given, any call on the proxy fails with the method's name, so unused
     * collaborators can't be called unnoticed.
     */
    private inline fun <reified T> fake(crossinline answer: (String, Array<Any?>) -> Any? = { n, _ -> error("unexpected $n") }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, args ->
            answer(m.name, args ?: emptyArray())
        } as T

    /** The token store is built on a database it doesn't touch here. */
    private val db = object : RoomDatabase() {
        // Throws if ever asked, so no SQLite database is opened.
        override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper = error("unused")
        // The tracker is built with no table names.
        override fun createInvalidationTracker() = InvalidationTracker(this)
        override fun clearAllTables() = Unit
    }

    @Test
    fun doNotDisturbIsSentAndItsEndKeptOnTheUser() = runBlocking {
        val until = Date(1_800_000_000_000)
        val sent = mutableListOf<Any?>()
        val saved = mutableListOf<UserInfo>()
        val user = UserInfo("u1", firstName = "Ana", features = null)
        // The one allowed call records its request and answers with the fixed end time.
        val api = fake<CeloApiService> { name, args -> check(name == "setDoNotDisturb"); sent += args[0]; DoNotDisturbResponse(until) }
        val users = fake<UserInfoRepository> { name, args ->
            when (name) {
                "getUserInfoOrRefresh" -> user
                "saveUserInfo" -> (args[0] as UserInfo).also { saved += it }
                else -> error("unexpected $name")
            }
        }
        // The same parser instance goes to the token repository and to the view model.
        val parser = JwtTokenParser(Gson())
        // The network status delegates to a failing fake but reports isConnected as true.
        val session = UserSessionInteractor(fake(), api, users, fake(), fake(),
            TokenRepository(ConversationWriteTransaction(db), AppDatabase(db), parser), fake(),
            object : NetworkStatusRepository by fake() { override fun isConnected() = true })
        val viewModel = SettingsViewModel(fake(), fake(), session, parser)

        // The call returns a Result, read below with getOrThrow.
        val result = viewModel.fetchDoNotDisturbUntil(DoNotDisturbValue.Hour8)

        assertEquals(until, result.getOrThrow())
        // Hour8 is sent as 8 × 60 = 480 minutes.
        assertEquals(listOf(DoNotDisturbRequest(480)), sent)
        // The user is saved with doNotDisturbToUtc set to the end time the API returned.
        assertEquals(listOf(until), saved.map { it.doNotDisturbToUtc })
    }
}
