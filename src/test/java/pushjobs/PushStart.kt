package pushjobs

import android.app.Activity
import android.app.NotificationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Looper.getMainLooper
import android.service.notification.StatusBarNotification
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import app.conversation6.ServiceRefHolder
import app.inject.AppComponent
import app.network.OnboardApi
import app.notifications2.LocalAuthenticationManager
import app.repository2.LoginStatusRepository
import app.repository2.UserInfoRepositoryImpl
import backend.Store
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.runBlocking
import nz.co.dravonia.app.CoreApplication
import nz.co.dravonia.app.infrastructure.fcm.CloudMessagingService
import nz.co.dravonia.app.infrastructure.models.Token
import nz.co.dravonia.app.infrastructure.models.UserInfo
import nz.co.dravonia.app.infrastructure.models.request.EmailCodeVerificationRequest
import nz.co.dravonia.app.infrastructure.models.request.EmailVerificationRequest
import nz.co.dravonia.app.infrastructure.models.request.RegisterUserRequest
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import preferences.DeviceSettingsProvider
import start.AppStart
import start.TestBackend
import kotlin.concurrent.thread

/**
 * The push and sync jobs' start: people signed up on the backend stand-in through the app's own
 * sign-up calls, the signed-in user's stored sign-in (as MainActivityTest stores it, with tokens the
 * backend issued), the launcher; pushes delivered to the app's messaging service as the host does
 * (on a worker thread), and the waits the app's background work needs.
 */
object PushStart {
    val store: Store get() = TestBackend.get().store
    val app: CoreApplication get() = ApplicationProvider.getApplicationContext()
    val graph: AppComponent get() = app.generatedComponent() as AppComponent

    /** A user who signed up before the test (the e-mail code from the backend's outbox). */
    fun signUp(email: String, firstName: String, lastName: String): Store.Account = runBlocking {
        val onboard = graph.onboardApi.get() as OnboardApi
        val verificationId = onboard.verifyEmail(EmailVerificationRequest(email)).verificationId
        val code = store.lastCodeSentTo(email)
        val checked = onboard.verifyEmailCode(EmailCodeVerificationRequest(email, code, verificationId))
        val userId = onboard.registerUser(
            RegisterUserRequest(email, firstName, lastName, firstName, "NZ", "Dr", "Night-shift-7", checked.token, verificationId)).userId
        store.account(userId)
    }

    /** The signed-in user's stored sign-in, then the launcher followed to the main screen. */
    fun launch(account: Store.Account): Activity {
        val tokens = store.issueTokens(account)
        (graph.loginStatusRepositoryProvider.get() as LoginStatusRepository).login(
            UserInfo(account.userId, firstName = account.firstName, lastName = account.lastName, email = account.email, features = null),
            Token(tokens.get("access_token").asString, Store.ACCESS_TOKEN_SECONDS, "Bearer", tokens.get("refresh_token").asString,
                createTime = System.currentTimeMillis()),
        )
        onValidatedNetwork()
        val prefs = graph.deviceSettingsProvider.get() as DeviceSettingsProvider
        prefs.setPinLoginEnabled(true)
        prefs.setFingerprintLoginEnabled(false)
        runBlocking { (graph.serviceRefHolder.get() as ServiceRefHolder).saveFcmToken("1234", account.userId) }
        (graph.connectivityMonitor.get() as LocalAuthenticationManager).handleAuthentication(true)
        val screen = AppStart.launch()
        // The start stores the user's profile (GET api/v2/user), which a push is checked against.
        waitFor("the signed-in user stored") {
            runBlocking { (graph.userInfoRepository.get() as UserInfoRepositoryImpl).fetchUserInfo()?.userId } == account.userId
        }
        return screen
    }

    /**
     * The device is on a validated network, as a phone on Wi-Fi reports it: its transport is Wi-Fi
     * (the app's network status counts only Wi-Fi or cellular) and it is validated (Robolectric's
     * default network is not, so WorkManager would hold every job that needs a network).
     */
    fun onValidatedNetwork() = setOnline(true)

    /**
     * The device loses its network (the backend is out of reach and the network no longer validated,
     * as the system tells the app's network callbacks) or gets it back.
     */
    fun setOnline(online: Boolean) {
        TestBackend.get().reachable = online
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val network = connectivity.activeNetwork!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        if (online) {
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        }
        shadowOf(connectivity).setNetworkCapabilities(network, capabilities)
        shadowOf(connectivity).networkCallbacks.forEach {
            if (online) it.onCapabilitiesChanged(network, capabilities) else it.onLost(network)
        }
    }

    /** The app's messaging service, created as the host creates it. */
    fun messagingService(): CloudMessagingService =
        Robolectric.buildService(CloudMessagingService::class.java).create().get()

    /** Delivers a data push to the messaging service on a worker thread, as Firebase does. */
    fun deliverPush(data: Map<String, String>) {
        val bundle = Bundle()
        data.forEach { (key, value) -> bundle.putString(key, value) }
        val service = messagingService()
        thread { service.onMessageReceived(RemoteMessage(bundle)) }.join()
    }

    /** The notifications the app shows now. */
    fun shownNotifications(): List<StatusBarNotification> =
        shadowOf(app.getSystemService(NotificationManager::class.java)).activeNotifications.toList()

    /** Waits for the notification the app shows for a conversation (tagged with its id). */
    fun waitForNotification(conversationId: String): StatusBarNotification {
        waitFor("a notification for $conversationId") { shownNotifications().any { it.tag == conversationId } }
        return shownNotifications().first { it.tag == conversationId }
    }

    /** Idles the main looper until [condition] holds, or throws after [millis]. */
    fun waitFor(what: String, millis: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + millis
        while (true) {
            shadowOf(getMainLooper()).idle()
            if (condition()) return
            if (System.currentTimeMillis() > end) throw AssertionError("Timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    /** WorkManager's instance is process-wide: what a test queued is cancelled and pruned. */
    fun clearQueuedWork() {
        val workManager = WorkManager.getInstance(app)
        workManager.cancelAllWork().result.get()
        workManager.pruneWork().result.get()
    }
}
