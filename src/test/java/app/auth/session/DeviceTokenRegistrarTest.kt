/*
 * Drives DeviceTokenRegistrar.updateFcmToken through a real DeviceRegistrar and reads the outcome
 * from the real preferences and WorkManager. The network source, crash reporter and user DAO are
 * hand-written fakes. The fake API appends each register or update call to sent and replies
 * through the swappable answer function, so a test can make every call fail. Stored values come
 * back through stored, which reads PreferencesHolder's SharedPreferences directly.
 */
package app.auth.session

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.connection.DeviceDataSource
import app.conversation.PreferencesHolder
import app.conversation.UserInfoRepository
import app.data.UserInfoEntity
import app.database.UserInfoDao
import app.device.error.DeviceRegisterOrUpdateException
import app.push.FirebaseTokenProvider
import app.repository.DeviceRegistrar
import app.repository2.SessionMarker
import app.work.WorkManagerGateway
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import nz.co.dravonia.app.clean.data.model.response.DeviceResponse
import nz.co.dravonia.app.clean.domain.interactor.impl.RegisterOrUpdateDeviceWorker
import nz.co.dravonia.app.CoreApplication
import nz.co.dravonia.app.infrastructure.models.Profession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import reporting.CrashReporter
import java.lang.reflect.Proxy

/**
 * FCM token & device registration: a new token registers the device, a later one updates it; a failure queues one retry.
 * Runs on the app's application: WorkManager starts as on a device, on first use, from CoreApplication's configuration.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CoreApplication::class)
class DeviceTokenRegistrarTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val prefs = PreferencesHolder(context)
    private val sent = mutableListOf<String>()
    private val recorded = mutableListOf<Throwable>()
    /**
     * The default reply echoes the token and always names device dev-9, so the first test expects
     * dev-9 to be stored and then used by the update.
     */
    private var answer: (String) -> Result<DeviceResponse> = { Result.success(DeviceResponse("dev-9", "Android", it, false, "3.1", "15")) }

    private val api = object : DeviceDataSource {
        override suspend fun deleteDevice(id: String) = Result.success(Unit)
        // The call is logged after answer runs, for both success and failure, because also runs on
        // whatever Result comes back.
        override suspend fun registerDevice(token: String) = answer(token).also { sent += "register $token" }
        override suspend fun setPin(deviceId: String, pin: String) = Result.success(Unit)
        override suspend fun updateDevice(deviceId: String, token: String) = answer(token).also { sent += "update $deviceId $token" }
    }
    private val crash = object : CrashReporter {
        override fun log2(message: String) {}
        // Only exceptions are kept, and the failure test expects exactly one.
        override fun recordException2(throwable: Throwable) { recorded += throwable }
    }
    private val dao = object : UserInfoDao() {
        val user = UserInfoEntity("u1", null, "Ann", "Ann", "Lee", null, null, null, false, null, null, null, null, null, null, false, "NZ", null, false, false)
        override fun loadAllUserInfo() = flowOf(user)
        override suspend fun fetch() = user
        override suspend fun insert(entity: UserInfoEntity) {}
        override suspend fun updateOnCall(isOnCall: Boolean) {}
        override suspend fun updateWorkspaceNotification(isEnabled: Boolean) {}
        override suspend fun updateMentionNotification(isEnabled: Boolean) {}
        override suspend fun updatePicture(picture: String) {}
        override suspend fun deleteAndInsert(professions: List<Profession>) {}
        override suspend fun execute(): Any? = user
    }
    /**
     * A dynamic proxy that returns null from every WorkManagerGateway method.
     */
    private val gateway = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(WorkManagerGateway::class.java)) { _, _, _ -> null } as WorkManagerGateway
    private val registrar = DeviceTokenRegistrar(
        DeviceRegistrar(api, prefs, UserInfoRepository(dao), crash),
        SessionMarker { "u1" },
        FirebaseTokenProvider(gateway),
        crash,
    )

    /**
     * Returns null when the key was never written, which the failure test relies on.
     */
    private fun stored(key: String) = prefs.prefs.getString(key, null)

    @Test
    fun newTokenRegistersThenUpdatesTheStoredDevice() = runBlocking {
        assertTrue(registrar.updateFcmToken(context, "tok-1").isSuccess)
        // Pairing the two values checks the stored device id and token in one assertion.
        assertEquals("dev-9" to "tok-1", stored("key-device-id") to stored("key-fcm-token"))

        assertTrue(registrar.updateFcmToken(context, "tok-2").isSuccess)
        // The second tok-2 must not reach the API, because sent ends with one register and one
        // update; a token equal to the stored one makes no backend call.
        assertTrue(registrar.updateFcmToken(context, "tok-2").isSuccess)
        assertEquals(listOf("register tok-1", "update dev-9 tok-2"), sent)
        assertEquals("tok-2", stored("key-fcm-token"))
    }

    @Test
    fun failedRegistrationIsReportedAndRetriedInTheBackground() = runBlocking {
        answer = { Result.failure(IllegalStateException("503")) }

        // The caller still gets success although the backend failed, because the failure goes to
        // the crash reporter and a background retry.
        assertTrue(registrar.updateFcmToken(context, "tok-1").isSuccess)

        // The token is stored only after a successful registration.
        assertNull(stored("key-fcm-token"))
        assertEquals("tok-1", (recorded.single() as DeviceRegisterOrUpdateException).fcmToken)
        // Looks up the unique work named after the worker. single() fails unless exactly one entry
        // exists, and its 5000 ms initial delay shows the retry is deferred rather than run at
        // once.
        val work = WorkManager.getInstance(context).getWorkInfosForUniqueWork(RegisterOrUpdateDeviceWorker.name).get()
        assertEquals(WorkInfo.State.ENQUEUED, work.single().state)
        assertEquals(5000L, work.single().initialDelayMillis)
    }
}
