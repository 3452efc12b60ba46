package decoration

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws the theme's list divider (android:listDivider) under every row of [adapter] but the last,
 * so the list ends without a trailing line; the rows are spaced by the divider's height. Written
 * for the patient file's "modified by" list (PatientFileFragment).
 */
class AdapterItemDecoration(
    private val adapter: RecyclerView.Adapter<*>,
) : RecyclerView.ItemDecoration() {
    private var divider: Drawable? = null

    private fun divider(parent: RecyclerView): Drawable? {
        divider?.let { return it }
        val attributes = parent.context.obtainStyledAttributes(intArrayOf(android.R.attr.listDivider))
        val drawable = attributes.getDrawable(0)
        attributes.recycle()
        divider = drawable
        return drawable
    }

    /** True for a row that has another row after it. */
    private fun hasNext(parent: RecyclerView, view: View): Boolean {
        val position = parent.getChildAdapterPosition(view)
        return position != RecyclerView.NO_POSITION && position < adapter.itemCount - 1
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val drawable = divider(parent)
        if (drawable == null || !hasNext(parent, view)) {
            outRect.setEmpty()
            return
        }
        outRect.set(0, 0, 0, drawable.intrinsicHeight)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val drawable = divider(parent) ?: return
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (!hasNext(parent, child)) continue
            val params = child.layoutParams as RecyclerView.LayoutParams
            val top = child.bottom + params.bottomMargin + child.translationY.toInt()
            drawable.setBounds(left, top, right, top + drawable.intrinsicHeight)
            drawable.draw(c)
        }
    }
}
