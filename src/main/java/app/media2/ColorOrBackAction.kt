package app.media2

import android.graphics.Color
import nz.co.dravonia.app.ui.camera.PhotoEditFragment

/**
 * The photo editor's palette and its leave action. Kinds 0, 5, 1, 3 and 2 are the brush colours of
 * the five swatches (white, black, red, yellow, blue); kind 4 leaves the editor (the exit dialog's
 * confirming answer) and gives 0.
 */
class ColorOrBackAction(
    private val fragment: PhotoEditFragment,
    private val kind: Int,
) : () -> Int {
    override fun invoke(): Int = when (kind) {
        0 -> Color.WHITE
        5 -> Color.BLACK
        1 -> Color.RED
        3 -> Color.YELLOW
        2 -> Color.BLUE
        else -> {
            fragment.activity?.onBackPressed()
            0
        }
    }
}
