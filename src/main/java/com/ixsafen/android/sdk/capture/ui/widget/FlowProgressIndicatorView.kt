/*
 * Draws a segmented progress bar of totalStepsCount equal-width rounded bars separated by fixed dp
 * gaps. Bars up to currentStepIndex use the foreground color and the rest use the background
 * color. setProgress stores the counts and requests a redraw.
 */
package com.ixsafen.android.sdk.capture.ui.widget

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt

internal class FlowProgressIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var lineSpacing = 6
    private var lineHeight = 2

    private val foregroundPaint by lazy { Paint(Paint.ANTI_ALIAS_FLAG) }
    private val backgroundPaint by lazy { Paint(Paint.ANTI_ALIAS_FLAG) }

    private var totalStepsCount = 0
    private var currentStepIndex = 0

    override fun onDraw(canvas: Canvas) {
        val availableSpace = (width - paddingLeft - paddingRight).toFloat()

        // Example: with 300px available, density 2 and 3 steps, the two 12px gaps leave (300 - 24)
        // / 3 = 92px per bar.
        val lineWidth = (availableSpace - (dp2px(lineSpacing) * (totalStepsCount - 1))) / totalStepsCount
        val lineHeight = dp2px(this.lineHeight)
        val cornerRadius = lineHeight / 2

        canvas.apply {
            // Each bar is drawn at the origin, and the canvas then moves right by one bar plus one
            // gap for the next.
            translate(paddingStart.toFloat(), paddingTop.toFloat())

            for (index in 0 until totalStepsCount) {
                // The default index of -1 leaves every bar in the background color, and index 1
                // fills the first two bars.
                val paint = if (index <= currentStepIndex) foregroundPaint else backgroundPaint
                canvas.drawRoundRect(0f, 0f, lineWidth, lineHeight, cornerRadius, cornerRadius, paint)
                canvas.translate(lineWidth + dp2px(lineSpacing), 0f)
            }
        }
    }

    fun setProgress(totalStepsCount: Int, currentStepIndex: Int = -1) {
        this.totalStepsCount = totalStepsCount
        this.currentStepIndex = currentStepIndex
        invalidate()
    }

    /**
     * No invalidate is called here, so new colors show only on the next draw, for example after
     * setProgress.
     */
    fun setColors(@ColorInt backgroundColor: Int, @ColorInt foregroundColor: Int) {
        backgroundPaint.color = backgroundColor
        foregroundPaint.color = foregroundColor
    }

    /**
     * Uses the system display density, not the density from this view's context.
     */
    private fun dp2px(dp: Int): Float = dp * Resources.getSystem().displayMetrics.density
}
