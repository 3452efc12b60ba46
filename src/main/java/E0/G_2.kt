/*
 * A Compose Shape whose outline is a plain rectangle filling the whole given size, the same for
 * either layout direction and any density.
 */
package E0

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class G_2 : Shape {
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        return Outline.Rectangle(Rect(Offset.Zero, size))
    }

    /**
     * Returns a fixed label, not one built from the shape's size.
     */
    override fun toString(): String {
        return "RectangleShape"
    }
}
