/*
 * Feeds a badges update with the activity feed unseen into UserBadgesCollector and expects exactly
 * one ShowBadgeEvent(true) on the view model's event flow. The collector is launched undispatched
 * so it subscribes before the update is sent, and yield lets the emission arrive before the
 * collector is cancelled.
 */
package app.ui.main

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import nz.co.dravonia.app.infrastructure.models.UserBadges
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Main screen: an unseen activity feed puts the badge on the activity tab. */
@RunWith(RobolectricTestRunner::class)
class UserBadgesCollectorTest {
    /**
     * All seven dependencies are null; the badge path only touches the event flow.
     */
    private val viewModel = MainViewModel(null, null, null, null, null, null, null)

    @Test
    fun unseenActivityFeedShowsTheBadgeToTheScreen() = runBlocking {
        val shown = mutableListOf<Any?>()
        val screen = launch(start = CoroutineStart.UNDISPATCHED) { viewModel.eventFlowView.collect { shown += it } }
        UserBadgesCollector(viewModel)(UserBadges(activityFeedSeen = false, connectionRequestSeen = true))
        yield()
        screen.cancel()

        assertEquals(listOf(ShowBadgeEvent(true)), shown)
    }
}
