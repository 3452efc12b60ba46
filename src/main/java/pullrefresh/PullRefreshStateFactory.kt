/*
 * Builds a new Path that uses even-odd filling, so overlapping subpaths leave holes.
 */
package pullrefresh

import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathFillType

object PullRefreshStateFactory {

    fun create(): Path {
        return Path().apply {
            fillType = PathFillType.EvenOdd
        }
    }
}
