/*
 * Supplies a pixel height for HeaderViewBehavior as a Function0. Kind 0 reads a fixed dimension
 * resource, and any other kind resolves the theme's actionBarSize attribute; invoke boxes the
 * result as Any.
 */
package app.ui.profile2

import android.util.TypedValue
import kotlin.jvm.functions.Function0
import nz.co.dravonia.app.ui.widgets.HeaderViewBehavior

class ActionBarHeightFactory(
    private val behavior: HeaderViewBehavior,
    val kind: Int,
) : Function0<Any> {
    fun dimension(): Int =
        when (kind) {
            0 -> behavior.context.resources.getDimensionPixelSize(2131165291)
            else -> {
                val value = TypedValue()
                val context = behavior.context
                // If the theme cannot resolve actionBarSize, the height falls back to 0 instead of
                // failing.
                if (context.theme.resolveAttribute(android.R.attr.actionBarSize, value, true)) {
                    TypedValue.complexToDimensionPixelSize(value.data, context.resources.displayMetrics)
                } else {
                    0
                }
            }
        }

    override fun invoke(): Any = dimension()
}
