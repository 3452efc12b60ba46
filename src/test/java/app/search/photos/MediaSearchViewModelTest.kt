/*
 * Tests MediaSearchViewModel's paging against a fake MediaRepository that logs each searchMedia
 * page and query and replies from a queue of results in order. search asks for page 0 and sets the
 * state. loadPage is given the number of photos shown so far, fetches the next page and merges it,
 * dropping photos already shown. Results are read from uiState as SearchPhotoSuccess or
 * SearchPhotoError.
 */
package app.search.photos

import app.contacts.ContactScope
import app.repository2.MediaRepository
import kotlinx.coroutines.runBlocking
import nz.co.dravonia.app.infrastructure.models.Contact
import nz.co.dravonia.app.infrastructure.models.MediaModel
import nz.co.dravonia.app.infrastructure.models.response.MediaType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Date

/** Searching photos in the library: pages of results, the next page merged without repeats. */
class MediaSearchViewModelTest {
    private val pages = mutableListOf<Pair<Int, String>>()
    /**
     * removeFirst throws when a call finds nothing queued, so each test queues one result per
     * request it expects.
     */
    private val answers = ArrayDeque<Result<List<MediaModel>>>()

    private val repository = object : MediaRepository {
        override suspend fun searchMedia(startPage: Int, query: String): Result<List<MediaModel>> {
            pages += startPage to query
            return answers.removeFirst()
        }
        override suspend fun getMedia(page: Int, patientId: String?, query: String?, createdBy: ContactScope) = TODO()
        override suspend fun getMediaDetails(mediaId: String) = TODO()
        override suspend fun deleteMedia(mediaId: String) = TODO()
        override suspend fun loadAllUploads() = TODO()
    }
    private val viewModel = MediaSearchViewModel(repository)

    private fun photo(id: String) =
        MediaModel(id, "https://media/$id", MediaType.values()[0], fileName = "$id.jpg", createdOn = Date(0), creator = Contact("u1"))

    @Test
    fun aFullPageOffersMoreAndTheNextPageIsMergedWithoutRepeats() = runBlocking {
        val first = (1..48).map { photo("p$it") }
        answers += Result.success(first)
        viewModel.search("knee")

        val shown = viewModel.uiState.value as SearchPhotoSuccess
        assertEquals(first, shown.media)
        // A full page of 48 results means more may follow.
        assertTrue(shown.hasMore)

        answers += Result.success(listOf(photo("p48"), photo("q1")))
        viewModel.loadPage(48, "knee")

        val merged = viewModel.uiState.value as SearchPhotoSuccess
        assertEquals(listOf(0 to "knee", 1 to "knee"), pages)
        assertEquals(first + listOf(photo("q1")), merged.media)
        // The second page brought two photos, one a repeat, so the list grows from 48 to 49 and
        // hasMore turns false.
        assertFalse(merged.hasMore)
    }

    @Test
    fun aPageWithRepeatsDroppedStillCountsSoMoreAsksForTheFollowingPage() = runBlocking {
        answers += Result.success((1..48).map { photo("p$it") })
        viewModel.search("knee")
        // The server's second page starts with three photos the first page already showed.
        answers += Result.success((46..48).map { photo("p$it") } + (1..45).map { photo("q$it") })
        viewModel.loadPage(48, "knee")
        // 48 shown plus the 45 new ones left after dropping three repeats gives 93.
        assertEquals(93, (viewModel.uiState.value as SearchPhotoSuccess).media.size)

        answers += Result.success(listOf(photo("r1")))
        viewModel.loadPage(93, "knee")
        // Pages asked are 0, 1 and 2: after a merge that dropped repeats, loadPage(93) still moves
        // on to page 2.
        assertEquals(listOf(0, 1, 2), pages.map { it.first })
    }

    @Test
    fun aFailedSearchShowsItsMessage() = runBlocking {
        answers += Result.failure(IllegalStateException("server down"))
        viewModel.search("knee")
        assertEquals("server down", (viewModel.uiState.value as SearchPhotoError).message)
    }
}
