/*
 * Builds a fresh Drawable on each call from the holder's item view. Kind 0 gives a mutated ripple
 * indicator, and any other kind gives a vector divider using the view's theme. Both branches use
 * !!, so a missing resource throws.
 */
package app.ui.conversation2

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import nz.co.dravonia.app.R

// Supplies Drawables for the ItemViewHolder, selected by kind.
class ItemDrawableSupplier(
    private val holder: ItemViewHolder,
    private val kind: Int
) : () -> Drawable {

    override fun invoke(): Drawable {
        return when (kind) {
            0 -> {
                val context = holder.itemView.context
                val drawable = ContextCompat.getDrawable(context, R.drawable.indicator_message_ripple)!!
                // mutate() keeps state changes on this drawable from reaching other drawables that
                // share the same resource's constant state.
                drawable.mutate()
            }
            else -> {
                VectorDrawableCompat.create(holder.itemView.resources, R.drawable.recycler_view_divider, holder.itemView.context.theme)!!
            }
        }
    }
}
