/*
 * Finds a child's offset in the free space from two biases, where -1 is start or top, 0 is centre
 * and 1 is end or bottom; the horizontal bias is mirrored in right-to-left layouts.
 */
package ui.alignment

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.roundToInt

data class BiasAlignment(
    val horizontalBias: Float,
    val verticalBias: Float,
) : Alignment {
    override fun align(size: IntSize, space: IntSize, layoutDirection: LayoutDirection): IntOffset {
        val centerX = (space.width - size.width).toFloat() / 2f
        val horizontalBiasValue = if (layoutDirection == LayoutDirection.Ltr) horizontalBias else -(horizontalBias)
        // Example: with space 100 wide, size 40 and bias 0.5, centerX is 30, so Ltr gives 45,
        // while Rtl flips the bias to -0.5 and gives 15.
        val resultX = centerX * (1f + horizontalBiasValue)
        val centerY = (space.height - size.height).toFloat() / 2f
        val resultY = centerY * (1f + verticalBias)
        return IntOffset(resultX.roundToInt(), resultY.roundToInt())
    }
}
