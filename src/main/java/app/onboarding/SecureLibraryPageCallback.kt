package app.onboarding

import androidx.viewpager2.widget.ViewPager2

/**
 * The secure library pager's page callback. Each library page (media, consent forms, patient
 * files) contributes its own options menu, so a newly selected page has the host rebuild the
 * toolbar menu.
 */
class SecureLibraryPageCallback(private val fragment: SecureLibraryFragment) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        fragment.activity?.invalidateOptionsMenu()
    }
}
