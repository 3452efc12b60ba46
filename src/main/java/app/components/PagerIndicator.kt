/*
 * Draws a row with a left arrow, a one-based page label and a right arrow, pushed to the edges.
 * The caller holds the page and moves it through the two click handlers.
 */
package app.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * "current / count" between a previous and a next arrow. The previous arrow is enabled past the
 * first page, the next arrow before the last.
 */
@Composable
fun PagerIndicator(
    modifier: Modifier = Modifier,
    pageCount: Int,
    currentPage: Int,
    onPreviousClicked: () -> Unit,
    onNextClicked: () -> Unit,
) {
    Row(modifier, horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
        // currentPage is zero-based, so this arrow is off on page 0.
        IconButton(onClick = onPreviousClicked, enabled = currentPage > 0) {
            Icon(Icons.Filled.KeyboardArrowLeft, contentDescription = null)
        }
        // Shown one-based: currentPage 2 with pageCount 5 reads "3 / 5".
        Text("${currentPage + 1} / $pageCount")
        // With pageCount 5 this arrow turns off at currentPage 4. With pageCount 0 it is off for
        // every page from 0 up.
        IconButton(onClick = onNextClicked, enabled = currentPage < pageCount - 1) {
            Icon(Icons.Filled.KeyboardArrowRight, contentDescription = null)
        }
    }
}
