package app.ui.verification

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.analytics.AnalyticsTracker
import app.network.CeloApiService
import app.repository2.SessionMarker
import nz.co.dravonia.app.infrastructure.models.UserInfo
import nz.co.dravonia.app.infrastructure.models.request.IdentityVerificationRequest
import nz.co.dravonia.app.infrastructure.models.response.IdentityVerificationResponse
import nz.co.dravonia.app.infrastructure.models.response.VerificationStatus
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.HttpException
import retrofit2.Response
import java.lang.reflect.Proxy
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.resume

/** Verify identity via the capture SDK (job 25): the backend's token starts the capture flow; on completion the status turns pending. */
@RunWith(RobolectricTestRunner::class)
class IdentityVerificationViewModelTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val requests = mutableListOf<Any?>()
    private val saved = mutableListOf<UserInfo>()

    private inline fun <reified T> fake(crossinline answer: (String, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, args ->
            answer(m.name, args ?: emptyArray())
        } as T

    /** Answers a suspend call the way Retrofit does: suspended, resumed later from outside the caller. */
    @Suppress("UNCHECKED_CAST")
    private fun later(args: Array<Any?>, value: Any): Any {
        Handler(Looper.getMainLooper()).post { (args.last() as Continuation<Any?>).resume(value) }
        return COROUTINE_SUSPENDED
    }

    private val api = fake<CeloApiService> { name, args ->
        when (name) {
            "verifyIdentity" -> { requests += args[0]; later(args, IdentityVerificationResponse("sdk-tok", listOf("document", "facial_similarity"))) }
            "checkIdentity" -> throw HttpException(Response.error<Unit>(503, "".toResponseBody()))
            else -> error("unexpected $name")
        }
    }
    private val userInfo = fake<app.repository2.UserInfoRepository> { name, args ->
        when (name) {
            "fetchUserInfo" -> UserInfo("u1", features = null)
            "saveUserInfo" -> (args[0] as UserInfo).also { saved += it }
            else -> null
        }
    }
    private val viewModel = IdentityVerificationViewModel(api, context, userInfo as SessionMarker, AnalyticsTracker(context))
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun startingFetchesATokenAndStartsTheCaptureFlow() {
        viewModel.handleEvent(VerificationStartAction.instance)
        idle()

        assertEquals(listOf(IdentityVerificationRequest("nz.co.dravonia.app")), requests)
        assertEquals(VerificationSuccess(listOf("document", "facial_similarity")), viewModel.eventLiveData.value)
        assertEquals(StartVerificationFlow("sdk-tok"), (viewModel.stateLiveData.value as app.chat.externalchat.OneShotValue<*>).take())
    }

    @Test
    fun completionWithAFailedCheckQueuesARetryAndMarksThePendingStatus() {
        WorkManagerImpl.setDelegate(null)
        WorkManager.initialize(context, Configuration.Builder().build())
        viewModel.handleEvent(VerificationCompletedAction.instance)
        idle()

        assertEquals(VerificationStatus.PENDING, saved.single().identityVerificationStatus)
        assertEquals(NavigateToChat, (viewModel.stateLiveData.value as app.chat.externalchat.OneShotValue<*>).take())
        val retries = WorkManager.getInstance(context).getWorkInfosForUniqueWork("IdentityVerificationWorker").get()
        assertEquals(listOf(true), retries.map { "IdentityVerificationWorker" in it.tags })
    }
}
