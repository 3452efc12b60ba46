/*
 * Reacts to ViewPager2 page changes in one of two modes chosen by the constructor. With a layout
 * manager, it passes each laid-out child and that child's position relative to the scroll to
 * pageTransformer while the pages scroll. With a shared position box and a landing fragment, it
 * logs a carousel engagement event on each page selection. The fields of the mode not chosen stay
 * null, so the other callback returns at once. pageTransformer must be assigned after construction
 * before any transform happens.
 */
package app.carousel

import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
import androidx.viewpager2.widget.ViewPager2.PageTransformer
import app.welcome.LandingPageFragment
import kotlin.jvm.internal.Ref
import nz.co.dravonia.app.infrastructure.utils.AnalyticsEvent
import nz.co.dravonia.app.infrastructure.utils.AnalyticsParam

class CarouselPageListener : OnPageChangeCallback {
    // Set when created with a layout manager: pages are transformed while scrolling
    private var layoutManager: LinearLayoutManager? = null
    var pageTransformer: PageTransformer? = null

    // Set when created for the landing page: page selections are logged
    private var lastPosition: Ref.IntRef? = null
    private var landingPageFragment: LandingPageFragment? = null

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        val layoutManager = layoutManager ?: return
        if (pageTransformer == null) {
            return
        }
        val offset = -positionOffset
        var i = 0
        while (i < layoutManager.childCount) {
            val v = layoutManager.getChildAt(i)
                ?: error(
                    "LayoutManager returned a null child at pos ${i}/${layoutManager.childCount} while transforming pages"
                )
            // This is the child's position relative to the page being scrolled from. With position
            // 2 and positionOffset 0.25, the child at adapter position 3 gets 0.75 and the child
            // at 2 gets -0.25.
            val childPosition = layoutManager.getPosition(v) - position + offset
            pageTransformer!!.transformPage(v, childPosition)
            i++
        }
    }

    override fun onPageSelected(position: Int) {
        val lastPosition = lastPosition ?: return
        // Moving to a higher position is logged as "swipe_left". Any other move, including
        // reselecting the same position, is logged as "swipe_right".
        val newRight = position > lastPosition.element
        lastPosition.element = position

        landingPageFragment!!.analytics.logEvent(
            AnalyticsEvent.CAROUSEL_ENGAGEMENT,
            bundleOf(
                AnalyticsParam.FLOW.id to "signing_up",
                AnalyticsParam.ACTION.id to if (newRight) "swipe_left" else "swipe_right"
            )
        )
    }

    constructor(layoutManager: LinearLayoutManager) : super() {
        this.layoutManager = layoutManager
    }

    constructor(lastPosition: Ref.IntRef, landingPageFragment: LandingPageFragment) : super() {
        this.lastPosition = lastPosition
        this.landingPageFragment = landingPageFragment
    }
}
