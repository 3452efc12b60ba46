/*
 * End-to-end test that the feed observed through ActivityFeedInteractorImpl.observeFeed lists a
 * user's activities newest first. PushStart signs up two users, launches the app as one of them
 * and stores two activities for that user with the other as actor. The feed flow is then collected
 * until it holds both items, and their metadata name and content pairs are compared in order.
 */
package activityfeed

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import nz.co.dravonia.app.CoreApplication
import nz.co.dravonia.app.infrastructure.models.activityfeed.ActivityFeedMetaData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pushjobs.PushStart

/**
 * The feed the activity tab shows (ActivityFeedInteractorImpl.observeFeed, which its
 * content collects) fetches the user's events from the backend (api/v2/activities) and lists them,
 * newest first.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CoreApplication::class)
class ActivityFeedJobTest {
    /**
     * Clears work PushStart queued so it cannot leak into later tests.
     */
    @After
    fun clearQueuedWork() = PushStart.clearQueuedWork()

    @Test
    fun feedListsTheUsersEvents() {
        val me = PushStart.signUp("ana.ward@example.org", "Ana", "Ward")
        val ben = PushStart.signUp("ben.hale@example.org", "Ben", "Hale")
        PushStart.launch(me)
        PushStart.store.addActivity(me.userId, "WorkspaceJoined", ben, "w-north", "Northshore Hospital", "Ben Hale joined Northshore Hospital")
        // Short pause so the second activity is stored later than the first, keeping the expected
        // newest-first order deterministic.
        Thread.sleep(5)
        PushStart.store.addActivity(me.userId, "Mention", ben, "c-ward-5", "Ward 5 handover", "@Ana can you review bed 3?")

        val feed = (PushStart.graph.activityFeedInteractor.get() as ActivityFeedInteractorImpl).observeFeed()
        // Waits for the first emission holding exactly two items, and withTimeout fails the test
        // after 10 seconds instead of hanging.
        val items = runBlocking { withTimeout(10_000) { feed.first { it.size == 2 } } }

        assertEquals(
            listOf("Ward 5 handover" to "@Ana can you review bed 3?", "Northshore Hospital" to "Ben Hale joined Northshore Hospital"),
            items.map {
                // Any metadata kind other than these two maps to an empty pair, which makes the
                // comparison fail.
                when (val metadata = it.metadata) {
                    is ActivityFeedMetaData.Message -> metadata.name to metadata.content
                    is ActivityFeedMetaData.WorkspaceMetaData -> metadata.name to metadata.content
                    else -> "" to ""
                }
            },
        )
    }
}
