/*
 * Renders one entry of a lazy list or grid from an untyped items list. Grid cells show image
 * thumbnails, and list rows show team items, audio output devices or selected participants,
 * depending on kind. The caller must supply elements of the type that kind and the chosen render
 * method expect, or the cast of each element fails. Grid cells report the clicked index to
 * onSelect, while list rows hand their own element back.
 */
package app.consent5

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import call.model.AudioOutputDevice
import app.call.ui.SelectedParticipantItem
import app.call.ui.TeamItem
import app.images.NetworkImage
import app.theme.LocalAppColors
import app.theme.LocalDimensions
import app.theme.LocalTypography
import app.ui2.CallScreens
import app.ui2.ParticipantScreens
import app.util4.ScreenComponents
import nz.co.dravonia.app.infrastructure.utils.isVideoUrl

/**
 * kind selects the row layout in renderItem only, and renderGridItem ignores it.
 */
class ConsentChoiceContent(
    private val kind: Int,
    private val items: List<Any>,
    private val onSelect: (Any) -> Unit
) {
    @Composable
    fun LazyGridItemScope.renderGridItem(index: Int) {
        // Grid items must be url strings, and any other element type fails this cast.
        val url = items[index] as String
        // The click lambda is remembered per onSelect and index so recomposition reuses it, and it
        // passes the position, not the url, to onSelect.
        Box(
            Modifier
                .padding(LocalDimensions.current.paddingSmall)
                .clickable(onClick = remember(onSelect, index) { { onSelect(index) } })
        ) {
            // The image fills the padded cell and is cropped to it, so the marker below sits over
            // its centre.
            NetworkImage(url, Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
            // Marker drawn over the thumbnail for matching urls
            if (isVideoUrl(url)) {
                Image(
                    painterResource(2131231302),
                    stringResource(2132018145),
                    Modifier.align(Alignment.Center)
                )
            }
        }
    }

    @Composable
    fun LazyItemScope.renderItem(index: Int) {

        when (kind) {
            // Kinds 1 and 2 draw the same team row, and kind 2 also draws a divider beneath it.
            1 -> {
                val item = items[index] as TeamItem
                // onSelect is cast to a typed callback so the team item hands its own item, rather
                // than an index, back to the caller.
                CallScreens.TeamItem(Modifier.fillMaxWidth(), item, onSelect as (TeamItem) -> Unit)            }
            2 -> {
                val item = items[index] as TeamItem
                CallScreens.TeamItem(Modifier.fillMaxWidth(), item, onSelect as (TeamItem) -> Unit)
                Divider(color = colorResource(2131099806))
            }
            3 -> {
                val item = items[index] as AudioOutputDevice
                // The wrapper is remembered per onSelect, so each recomposition passes the same
                // click handler to the device item.
                val onClick = remember(onSelect) { { device: AudioOutputDevice -> onSelect(device) } }
                ScreenComponents.AudioDeviceItem(device = item, onClick = onClick)
            }
            else -> {
                // Any kind other than 1, 2 or 3, including the 0 used by the grid, lands here and
                // expects selected participants.
                val item = items[index] as SelectedParticipantItem
                Column(Modifier.padding(LocalDimensions.current.paddingMedium)) {
                    ParticipantScreens.SelectedParticipant(
                        Modifier
                            .padding(LocalDimensions.current.paddingMedium)
                            .size(LocalDimensions.current.avatarSize),
                        item,
                        onSelect as (SelectedParticipantItem) -> Unit
                    )
                    // The caption shows the full name, or the position when the name is null, on
                    // one line that ends in an ellipsis if it is too long.
                    Text(
                        item.profile.fullName ?: item.position,
                        Modifier.wrapContentWidth().align(Alignment.CenterHorizontally),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = LocalTypography.current.caption.copy(color = LocalAppColors.current.textSecondary)
                    )
                }
            }
        }
    }
}
