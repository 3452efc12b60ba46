/*
 * Checks how MediaPermissionManager turns granted media permissions into an access level. On the
 * default SDK, the user-selected photos grant gives partial access and READ_MEDIA_IMAGES gives
 * full access. With SDK_INT forced to 32, READ_EXTERNAL_STORAGE alone gives full access.
 */
package app.permissions

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

/** Gallery access: which photo access the granted media permissions give, on Android 14+ and below 13. */
@RunWith(RobolectricTestRunner::class)
class MediaPermissionManagerTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val manager = MediaPermissionManager(app)

    @Test
    fun selectedPhotosGivePartialAccessAndImagesFullAccess() {
        // With nothing granted yet, the state is NOT_GRANTED.
        assertEquals(PermissionState.NOT_GRANTED, manager.permissionState)

        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_VISUAL_USER_SELECTED")
        assertEquals(PermissionState.PARTIAL_GRANTED, manager.permissionState)

        // Added on top of the partial grant, READ_MEDIA_IMAGES raises the state to full.
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES")
        assertEquals(PermissionState.FULL_GRANTED, manager.permissionState)
    }

    @Test
    fun storageReadGivesFullAccessBelowAndroid13() {
        // 32 is below Android 13 (33), where READ_EXTERNAL_STORAGE is the permission that counts.
        ReflectionHelpers.setStaticField(android.os.Build.VERSION::class.java, "SDK_INT", 32)
        try {
            shadowOf(app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE")
            assertEquals(PermissionState.FULL_GRANTED, manager.permissionState)
        } finally {
            // The static field would otherwise stay at 32 for later tests; 35 is the level the
            // first test relies on.
            ReflectionHelpers.setStaticField(android.os.Build.VERSION::class.java, "SDK_INT", 35)
        }
    }
}
