package nz.co.dravonia.app.infrastructure.utils

import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps the header of the section at the top of the list pinned while its items scroll under it;
 * the next section's header pushes it up as it arrives. The list's adapter tells the header
 * positions by being a [FilterPredicate] (test(position) is true for a header row); with any other
 * adapter nothing is drawn. The pinned header is a view holder of the adapter's own header type,
 * bound again only when the pinned position changes.
 */
class StickyHeaderItemDecoration : RecyclerView.ItemDecoration() {
    private var headerHolder: RecyclerView.ViewHolder? = null
    private var boundPosition = RecyclerView.NO_POSITION

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        val adapter = parent.adapter ?: return
        val isHeader = adapter as? FilterPredicate ?: return
        val topChild = parent.getChildAt(0) ?: return
        val topPosition = parent.getChildAdapterPosition(topChild)
        if (topPosition == RecyclerView.NO_POSITION) return

        var headerPosition = topPosition
        while (headerPosition >= 0 && !isHeader.test(headerPosition)) {
            headerPosition--
        }
        if (headerPosition < 0) return
        val header = headerView(parent, adapter, headerPosition)

        // The first following header that overlaps the pinned one pushes it up by the overlap.
        var offset = 0f
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position != RecyclerView.NO_POSITION && position > headerPosition && isHeader.test(position)) {
                if (child.top in 1 until header.height) {
                    offset = (child.top - header.height).toFloat()
                }
                break
            }
        }
        c.save()
        c.translate(parent.paddingLeft.toFloat(), offset)
        header.draw(c)
        c.restore()
    }

    @Suppress("UNCHECKED_CAST")
    private fun headerView(parent: RecyclerView, adapter: RecyclerView.Adapter<*>, position: Int): View {
        val typedAdapter = adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        val viewType = typedAdapter.getItemViewType(position)
        var holder = headerHolder
        if (holder == null || holder.itemViewType != viewType) {
            holder = typedAdapter.createViewHolder(parent, viewType)
            headerHolder = holder
            boundPosition = RecyclerView.NO_POSITION
        }
        val view = holder.itemView
        if (boundPosition != position) {
            typedAdapter.bindViewHolder(holder, position)
            boundPosition = position
            val width = parent.width - parent.paddingLeft - parent.paddingRight
            val widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
            val heightSpec = ViewGroup.getChildMeasureSpec(
                View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED),
                parent.paddingTop + parent.paddingBottom,
                view.layoutParams?.height ?: ViewGroup.LayoutParams.WRAP_CONTENT,
            )
            view.measure(widthSpec, heightSpec)
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        }
        return view
    }
}
