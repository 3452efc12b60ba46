package app.onboarding

import androidx.fragment.app.FragmentActivity
import app.consent2.ConsentLibraryFragment
import app.lifecycle.coroutines.PatientFileLibraryFragment
import app.media4.MediaLibraryFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Onboarding's secure library intro: its three tabs are the media, consent-form and patient-file libraries, in that order. */
@RunWith(RobolectricTestRunner::class)
class OnboardingPagerAdapterTest {
    @Test
    fun tabsAreMediaThenConsentFormsThenPatientFiles() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // As SecureLibraryFragment builds it: its child fragment manager and lifecycle.
        val adapter = OnboardingPagerAdapter(activity.supportFragmentManager, activity.lifecycle)

        assertEquals(3, adapter.itemCount)
        assertEquals(listOf(MediaLibraryFragment::class.java, ConsentLibraryFragment::class.java, PatientFileLibraryFragment::class.java),
            (0 until adapter.itemCount).map { adapter.createFragment(it).javaClass })
    }
}
