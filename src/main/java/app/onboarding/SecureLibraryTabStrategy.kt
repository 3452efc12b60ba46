/*
 * Turns a tab's position into a title string resource and sets it as the tab's text, throwing for
 * any position past the third page.
 */
package app.onboarding

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import nz.co.dravonia.app.R

/**
 * Titles the secure library's tabs in OnboardingPagerAdapter's page order: media, consent forms,
 * patient files.
 */
class SecureLibraryTabStrategy(private val fragment: SecureLibraryFragment) : TabLayoutMediator.TabConfigurationStrategy {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // An adapter with more than three pages would make this throw IllegalArgumentException.
        val title = when (position) {
            0 -> R.string.photos
            1 -> R.string.secure_library_tab_consent_forms
            2 -> R.string.secure_library_tab_patient_files
            else -> throw IllegalArgumentException("Unknown position $position")
        }
        // Fragment.getString needs the fragment attached when the mediator configures the tabs.
        tab.text = fragment.getString(title)
    }
}
