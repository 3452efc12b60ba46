/*
 * Builds DeviceRegistrar over real DevicePrefs and two fakes: an AuthServiceHolder that records
 * each refreshToken call's region, platform and device id, and a region interactor returning NZ.
 * With no device id stored, registration must throw NullPointerException before anything is sent;
 * once an id is written to the cello-prefs file, one call records NZ, Android and that id.
 */
package sync

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.repository2.AuthServiceHolder
import app.storage.CeloRegionInteractor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import preferences.DevicePrefs

/** Device registration: the stored device id goes to the server with the platform and region. */
@RunWith(RobolectricTestRunner::class)
class DeviceRegistrarTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val sent = mutableListOf<List<String?>>()
    private val registrar = DeviceRegistrar(DevicePrefs(context), object : AuthServiceHolder {
        override suspend fun refreshToken(countryOfResidence: String?, platform: String, deviceId: String) {
            sent += listOf(countryOfResidence, platform, deviceId)
        }
    }, object : CeloRegionInteractor {
        override suspend fun getAccessToken() = "NZ"
    })

    @Test
    fun registersOnlyWithAStoredDeviceId() = runBlocking {
        val missing = runCatching { registrar.registerDevice("Android") }
        assertTrue(missing.exceptionOrNull() is NullPointerException)
        assertTrue(sent.isEmpty())

        // commit() writes synchronously, so the id is already readable by the next registerDevice
        // call.
        context.getSharedPreferences("cello-prefs", 0).edit().putString("key-device-id", "dev-7").commit()
        registrar.registerDevice("Android")
        assertEquals(listOf(listOf("NZ", "Android", "dev-7")), sent)
    }
}
