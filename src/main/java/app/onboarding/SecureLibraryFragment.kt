/*
 * Hosts a tab bar over a paged view: onViewCreated binds the layout, sets up the pager and links
 * it to the tabs, onResume sets the toolbar title and logs a page view, and onDetach clears the
 * activity's support action bar.
 */
package app.onboarding

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.analytics.AnalyticsTracker
import app.ui.binding.TabsBindingImpl
import com.google.android.material.tabs.TabLayoutMediator
import videocall.BaseFragment
import nz.co.dravonia.app.infrastructure.utils.AnalyticsEvent
import nz.co.dravonia.app.infrastructure.utils.AnalyticsParam
import nz.co.dravonia.app.infrastructure.utils.showComposeView
import nz.co.dravonia.app.ui.main.MainActivity

class SecureLibraryFragment: BaseFragment() {

    override val layoutResId = 2131558594

    override fun onResume() {
        super.onResume()
        (activity as? MainActivity)?.setToolbarTitle(2132018009)
        val tracker = analytics
        val bundle = Bundle()
        bundle.putString(AnalyticsParam.PAGE_NAME.id, "secure_library")
        (tracker as AnalyticsTracker).logEvent(AnalyticsEvent.PAGE_VIEW, bundle)
    }

    override fun onDetach() {
        super.onDetach()
        (activity as AppCompatActivity).setSupportActionBar(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = TabsBindingImpl(view)
        with(binding.pager) {
            // -1 is ViewPager2's default limit, so off-screen pages are left to the underlying
            // RecyclerView's caching instead of being kept alive.
            offscreenPageLimit = -1
            // Swiping is off, so pages change only through the tabs or from code.
            isUserInputEnabled = false
            adapter = OnboardingPagerAdapter(childFragmentManager, lifecycle)
            registerOnPageChangeCallback(SecureLibraryPageCallback(this@SecureLibraryFragment))
        }

        // This must come after the adapter is set, since attach fails when the pager has no
        // adapter.
        TabLayoutMediator(binding.tabLayout, binding.pager, SecureLibraryTabStrategy(this@SecureLibraryFragment))
            .attach()

        showComposeView(composeView = binding.composeView, showOnboardingButton = false)
    }

    companion object {
        const val DEFAULT_PAGE = 0
    }
}
