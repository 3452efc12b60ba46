/*
 * Draws one color choice as two centered child views in a FrameLayout: a ring from picker_selected
 * and a circle tinted with the color attribute from picker_circle. Sizes, color and initial
 * selection are read once in init, and afterwards only setColorSelected changes state.
 */
package nz.co.dravonia.app.ui.widgets

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import nz.co.dravonia.app.R
import nz.co.dravonia.app.infrastructure.utils.setVisible

/** A view to show color options in the brush picker. */
class BrushColorView(context: Context, attrs: AttributeSet?) :
  FrameLayout(context, attrs, 0) {

    var swatch: View? = null

    private var colorSelected: Boolean = false

    private val selectionIndicator = View(context)

    init {
        // Create color view.
        val colorView = View(context)

        // Create background drawables.
        val applicationContext = context
        val selectionIndicatorDrawable = ContextCompat
                .getDrawable(applicationContext, R.drawable.picker_selected) as GradientDrawable
        // mutate() gives this swatch its own drawable state, so setColor tints only it and not
        // other views using the same resource.
        val colorDrawable = ContextCompat
                .getDrawable(applicationContext, R.drawable.picker_circle)?.mutate() as GradientDrawable
        // Attributes are read by styleable index: 0 selector size, 1 color, 2 color size, 3
        // selected.
        context.obtainStyledAttributes(attrs, R.styleable.BrushColorView).run {
            try {
                val selected = getBoolean(3, false)

                // Extract attributes.
                val color: Int = getColor(1, Color.WHITE)
                val colorSize: Int = getDimensionPixelSize(2, 0)
                val selectorSize: Int = getDimensionPixelOffset(0, 0)
                // The circle's size is the selector size minus the color size: 40px and 8px give a
                // 32px circle inside a 40px ring, so 4px of ring shows on each side.
                val selectorBorderSize = selectorSize - colorSize

                // Add selection view.
                selectionIndicator.layoutParams = LayoutParams(selectorSize, selectorSize).apply {
                    gravity = Gravity.CENTER
                }

                // Add color view.
                colorView.layoutParams = LayoutParams(selectorBorderSize, selectorBorderSize).apply {
                    gravity = Gravity.CENTER
                }

                // Setup drawables.
                colorDrawable.setColor(color)
                selectionIndicator.background = selectionIndicatorDrawable
                colorView.background = colorDrawable

                // Add views to layout.
                addView(selectionIndicator)
                // Added after the ring so the color circle draws on top of it.
                addView(colorView)

                setColorSelected(selected)

                // If not selected, hide the selection indicator.
                if (!colorSelected)
                    selectionIndicator.setVisible(false)
            } finally {
                // Runs even if a read throws, so the TypedArray is always handed back.
                recycle()
            }
        }
    }

    fun getColorSelected(): Boolean {
        return colorSelected
    }

    /**
     * Set if the color should appear selected or not.
     */
    fun setColorSelected(colorSelected: Boolean) {
        this.colorSelected = colorSelected
        selectionIndicator.setVisible(colorSelected)
    }
}
