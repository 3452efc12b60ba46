package activityfeed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import nz.co.dravonia.app.infrastructure.models.activityfeed.ActivityFeedMetaData

/**
 * The content of [ActivityFeedFragment] (the R8-merged `ContactActionListener` branch 1, written on
 * its own in its plainest form): the stored activity feed items, newest first, each with its name
 * and content. Tapping a message item opens its conversation with the fragment's navigator, as
 * the feed route's message handler does; other items have no handler.
 */
class ActivityFeedContent(
    private val fragment: ActivityFeedFragment,
) {
    /** The fragment's content (handed to the Compose host as a composable lambda). */
    val content: @Composable () -> Unit = { Feed() }

    @Composable
    private fun Feed() {
        val viewModel: ActivityFeedViewModel = viewModel()
        // Throws unless the graph binds the feed source this screen reads (ActivityFeedInteractorImpl).
        val feed = remember(viewModel) {
            (viewModel.activityFeedInteractor as ActivityFeedInteractorImpl).observeFeed()
        }
        val items by feed.collectAsState(initial = emptyList())
        LazyColumn(Modifier.fillMaxSize()) {
            items(items, key = { it.itemId }) { item ->
                val metadata = item.metadata
                val (name, content) = when (metadata) {
                    is ActivityFeedMetaData.Message -> metadata.name to metadata.content
                    is ActivityFeedMetaData.WorkspaceMetaData -> metadata.name to metadata.content
                    is ActivityFeedMetaData.TeamMetaData -> metadata.name to metadata.content
                    is ActivityFeedMetaData.GeneralMetaData -> metadata.name to metadata.content
                    else -> "" to ""
                }
                val onClick: (() -> Unit)? = (metadata as? ActivityFeedMetaData.Message)?.let { message ->
                    {
                        fragment.trackingHelper.openConversation(
                            fragment.requireActivity(), message.conversationId, null, null, null,
                        )
                    }
                }
                Column(
                    Modifier
                        .fillMaxWidth()
                        .clickable(enabled = onClick != null) { onClick?.invoke() }
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                ) {
                    Text(name)
                    Text(content)
                }
            }
        }
    }
}
