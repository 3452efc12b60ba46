package app.security

import androidx.test.core.app.ApplicationProvider
import android.view.View
import app.inject.AppComponent
import com.google.android.material.bottomnavigation.BottomNavigationView
import app.repository2.LoginStatusRepository
import nz.co.dravonia.app.CoreApplication
import nz.co.dravonia.app.R
import nz.co.dravonia.app.ui.main.MainActivity
import nz.co.dravonia.app.ui.main.SignedInStart
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.TestBackend

/**
 * The server stops taking the signed-in user's access token (as when it expires); the next call the app
 * makes (the activity tab fetches its feed) is refused, and the app gets a new token with its refresh
 * token by itself, keeps it, and the server takes it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CoreApplication::class)
class TokenRefreshJobTest {
    @After
    fun clearQueuedWork() = SignedInStart.clearQueuedWork()

    @Test
    fun aRefusedAccessTokenIsRenewedWithTheRefreshToken() {
        val account = SignedInStart.user()
        val main = SignedInStart.launch(account) as MainActivity
        val graph = ApplicationProvider.getApplicationContext<CoreApplication>().generatedComponent() as AppComponent
        val session = graph.loginStatusRepositoryProvider.get() as LoginStatusRepository
        val old = session.getToken()!!.accessToken
        OkHttpClient().newCall(Request.Builder().url(TestBackend.get().url() + "connect/revocation")
            .post(FormBody.Builder().add("token", old).build()).build()).execute().close()

        main.requireViewById<BottomNavigationView>(R.id.bottomNav).findViewById<View>(R.id.nav_activity)!!.performClick()
        SignedInStart.waitFor("a new access token") { session.getToken()?.accessToken.let { it != null && it != old } }

        assertEquals(account, SignedInStart.store.accountForAccessToken(session.getToken()!!.accessToken))
        assertNotNull(session.getToken()!!.refreshToken)
    }
}
