package nz.co.dravonia.app.clean.domain.interactor.impl

import nz.co.dravonia.app.CoreApplication
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pushjobs.PushStart

/**
 * A new push token the host hands the app's messaging service registers the device with
 * it for the signed-in user (api/UserDevices).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CoreApplication::class)
class DeviceTokenJobTest {
    @After
    fun clearQueuedWork() = PushStart.clearQueuedWork()

    @Test
    fun newPushTokenRegistersTheDevice() {
        val me = PushStart.signUp("ana.ward@example.org", "Ana", "Ward")
        PushStart.launch(me)

        PushStart.messagingService().onNewToken("fcm-token-7f3a")

        PushStart.waitFor("the device registered with its token") { PushStart.store.pushTokens(me.userId) == listOf("fcm-token-7f3a") }
    }
}
