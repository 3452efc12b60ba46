/*
 * Drives DeviceRegistrar.deregisterDevice against a fake DeviceDataSource that records each
 * deleted id and fails on any other call, so the test sees exactly which requests go out. The
 * registrar is given the app's real preferences through PreferencesHolder. It is called once with
 * no id stored, then again after the id is written straight into the preferences file.
 */
package app.repository

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.connection.DeviceDataSource
import app.connection.UserInfoLocalDataSource
import app.conversation.PreferencesHolder
import kotlinx.coroutines.runBlocking
import nz.co.dravonia.app.clean.data.model.response.DeviceResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import reporting.CrashReporter

/** Sign out: the logout deregisters this device by its stored id; with no stored id nothing is sent. */
@RunWith(RobolectricTestRunner::class)
class DeviceRegistrarTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Ids passed to deleteDevice, in call order: empty after the first call, one id after the
     * second.
     */
    private val deleted = mutableListOf<String>()
    private val api = object : DeviceDataSource {
        override suspend fun deleteDevice(id: String) = Result.success(Unit).also { deleted += id }
        override suspend fun registerDevice(token: String): Result<DeviceResponse> = error("not on this path")
        override suspend fun setPin(deviceId: String, pin: String) = error("not on this path")
        override suspend fun updateDevice(deviceId: String, token: String): Result<DeviceResponse> = error("not on this path")
    }
    /**
     * The user-info source keeps all its defaults and the crash reporter ignores everything, so
     * only the device API and the stored preferences shape the result.
     */
    private val registrar = DeviceRegistrar(api, PreferencesHolder(context), object : UserInfoLocalDataSource {},
        object : CrashReporter {
            override fun log2(message: String) {}
            override fun recordException2(throwable: Throwable) {}
        })

    @Test
    fun deregistersTheStoredDeviceOnly() = runBlocking {
        // With no stored id the call fails with IllegalStateException, and the next line checks
        // that deleteDevice was not reached.
        assertTrue(registrar.deregisterDevice().exceptionOrNull() is IllegalStateException)
        assertTrue(deleted.isEmpty())

        // commit writes synchronously, so the id is in the file before the next call reads it;
        // mode 0 is MODE_PRIVATE.
        context.getSharedPreferences("cello-prefs", 0).edit().putString("key-device-id", "dev-9").commit()
        assertTrue(registrar.deregisterDevice().isSuccess)
        assertEquals(listOf("dev-9"), deleted)
    }
}
