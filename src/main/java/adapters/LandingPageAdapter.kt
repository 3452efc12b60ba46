package adapters

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.ui.carousel.CarouselType
import app.ui.dialog.AppDispatcher

/**
 * The landing page carousel: one CarouselFragment per CarouselType, in declaration order.
 */
class LandingPageAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = CarouselType.entries.size

    override fun createFragment(position: Int): Fragment =
        AppDispatcher.newCarouselFragment(CarouselType.entries[position])
}
