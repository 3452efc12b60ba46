package app.spacing

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import spacing.SpacingFilter

/**
 * Spacing of a media grid: every item cell gets half of spacingPx on each side, so neighbouring
 * cells end up spacingPx apart. The rows the channel marks (section headers) keep no spacing.
 */
class SpacingItemDecoration(
    private val spacingPx: Int,
    private val channel: SpacingFilter,
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION || channel.test(position)) {
            outRect.set(0, 0, 0, 0)
            return
        }
        val half = spacingPx / 2
        outRect.set(half, half, half, half)
    }
}
