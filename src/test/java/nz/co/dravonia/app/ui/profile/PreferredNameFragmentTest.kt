package nz.co.dravonia.app.ui.profile

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.test.core.app.ApplicationProvider
import app.inject.AppComponent
import com.google.android.material.appbar.MaterialToolbar
import nz.co.dravonia.app.CoreApplication
import nz.co.dravonia.app.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * My profile: the preferred-name editor starts with the user's preferred name, and offers Save only while
 * the name has a non-blank character. Injected as PreferredNameFragmentBase does it, from the app's graph (the graph
 * doesn't bind the network status, which this path doesn't read); hosted in a plain AppCompat activity (the way in
 * from the start, and the save, are MyProfileJobTest's).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CoreApplication::class)
class PreferredNameFragmentTest {
    @Test
    fun preferredNameIsShownAndSaveNeedsAName() {
        val graph = ApplicationProvider.getApplicationContext<CoreApplication>().generatedComponent() as AppComponent
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = PreferredNameFragment().apply {
            arguments = bundleOf("preferredName" to "Ana")
            injected = true
            analytics = graph.flagHolderProvider.get() as nz.co.dravonia.app.infrastructure.utils.FlagHolder
            sessionManager = graph.loginStatusRepositoryProvider.get() as app.repository2.LoginStatusRepository
            appVersionWarningRepository = graph.activityRouterProvider.get() as app.repository2.AppVersionWarningRepository
            sessionMarker = graph.sessionMarkerProvider.get() as app.repository2.SessionMarker
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Ana", fragment.binding.nameInput.text.toString())
        val save = fragment.binding.root.findViewById<MaterialToolbar>(R.id.toolbar)!!.menu.findItem(R.id.editDisplayNameActionbar)
        assertEquals(true, save.isVisible && save.isEnabled)
        fragment.binding.nameInput.setText("   ")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, save.isVisible || save.isEnabled)
    }
}
