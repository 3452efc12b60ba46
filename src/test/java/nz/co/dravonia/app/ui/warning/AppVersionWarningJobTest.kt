/*
 * Stores a forced-update warning through the activity router before any screen starts, then
 * launches the app and expects the warning screen first. The message must be the stored text word
 * for word. The intent started by Update must carry the store listing address for the app's
 * package.
 */
package nz.co.dravonia.app.ui.warning

import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.auth.session.addAppVersionWarning
import app.data.AppVersionWarning
import app.data.UpdateAction
import app.inject.AppComponent
import app.repository2.ActivityRouter
import kotlinx.coroutines.runBlocking
import nz.co.dravonia.app.CoreApplication
import nz.co.dravonia.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.AppStart

/**
 * A forced-update warning the server sent earlier (stored as the token upkeep stores it) opens the
 * update screen when the app starts, with the server's words; its Update opens the app's store listing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CoreApplication::class)
class AppVersionWarningJobTest {
    @Test
    fun aStoredForcedUpdateWarningOpensTheUpdateScreen() {
        val graph = ApplicationProvider.getApplicationContext<CoreApplication>().generatedComponent() as AppComponent
        runBlocking {
            (graph.activityRouterProvider.get() as ActivityRouter).addAppVersionWarning(
                AppVersionWarning(UpdateAction.FORCE, "9.0.0", "Version 9.0.0 is needed to keep messaging."))
        }

        // The warning is already stored when this launch reads its start state.
        val screen = AppStart.launch()

        // The message names the screen that was reached, so a failure shows where the start went
        // instead.
        assertTrue("reached ${AppStart.screenOf(screen)}", screen is AppVersionWarningActivity)
        assertEquals("Version 9.0.0 is needed to keep messaging.", screen.requireViewById<TextView>(R.id.textMessage).text.toString())

        screen.requireViewById<TextView>(R.id.buttonUpdate).performClick()
        // nextStartedActivity is the intent that Update started; its data string is the listing
        // address.
        assertEquals("https://play.google.com/store/apps/details?id=nz.co.dravonia.app",
            shadowOf(screen).nextStartedActivity.dataString)
    }
}
