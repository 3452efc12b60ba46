/*
 * Unit test of ConversationMediaViewModel.buildMediaPair, which turns a tapped photo message and
 * the conversation's messages into the tapped media item and the pager's page list. The message
 * interactor is a proxy that fails on any call, so the result has to come from the arguments
 * alone. The helper builds server-synced messages whose creation and send times both equal sentAt,
 * with photo metadata only when a photo id is given.
 */
package app.conversation3

import app.auth2.MessageInteractor
import app.model.state.MessageStatus2
import app.model.state.SystemMessageType
import domain.UserInfoInteractor
import kotlinx.coroutines.runBlocking
import nz.co.dravonia.app.infrastructure.models.response.MediaType
import nz.co.dravonia.app.infrastructure.models.rpc.Message
import nz.co.dravonia.app.infrastructure.models.rpc.MessageMetadata
import org.junit.Assert.assertEquals
import org.junit.Test
import java.lang.reflect.Proxy
import java.util.Date

/** Open a conversation and read messages: a tapped photo opens with the conversation's photos listed for the pager, oldest first. */
class ConversationMediaViewModelTest {
    private val viewModel = ConversationMediaViewModel(
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MessageInteractor::class.java)) { _, m, _ -> error("unexpected ${m.name}") } as MessageInteractor,
        object : UserInfoInteractor {
            override suspend fun getUser(): String? = "me"
            override suspend fun getUserId(): String? = "me"
            override suspend fun isDoNotDisturbEnabled() = false
        })

    private fun message(marker: String, sentAt: Long, type: SystemMessageType? = null, photoId: String? = null) = Message(
        conversationId = "c1", sentBy = "ann", createdOnUtc = Date(sentAt), sentOnUtc = Date(sentAt), messageText = null,
        marker = marker, statuses = emptyList(), syncStatus = MessageStatus2.FromServer, type = type,
        metadata = photoId?.let { MessageMetadata(photoId = it) }, isFromSignalR = false, deletedOnUtc = null, deletedBy = null)

    @Test
    fun tappedPhotoOpensWithTheConversationsPhotoMessagesOnly() = runBlocking {
        val photo = message("m2", 2_000, SystemMessageType.Photo, "p1")

        val later = message("m3", 3_000, SystemMessageType.Photo, "p2")

        // The input array is out of order and includes a plain message at 1000. The expected pages
        // are p1 at 2000 then p2 at 3000, so non-photo messages are dropped and photos are sorted
        // oldest first.
        val (tapped, pages) = viewModel.buildMediaPair("p1", photo, arrayOf(later, message("m1", 1_000), photo))

        // The tapped item uses the photo id as both its id and its url, has the photo media type,
        // and takes its sort date from the tapped message (2000).
        assertEquals(listOf("p1", "p1", MediaType.Photo, Date(2_000)), listOf(tapped.id, tapped.url, tapped.mediaType, tapped.messageSortDate))
        assertEquals(listOf("p1" to "m2", "p2" to "m3"), pages.map { it.media.id to it.messageMarker })
    }
}
