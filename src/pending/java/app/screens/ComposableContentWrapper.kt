/*
 * Recomposition lambda that forwards holder and content to a6.w_2.b, with the flags it passes
 * worked out from the stored changed value according to mode.
 */
package app.screens

import androidx.compose.runtime.Composer

class ComposableContentWrapper(
    val holder: v0.f_2,
    val content: (Composer, Int) -> Unit,
    val changed: Int,
    val mode: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedFlags: Int) {
        when (mode) {
            0 -> {
                // Skip when nothing changed and the composer allows skipping.
                if ((changedFlags and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // Example: changed 0x80 becomes 0x10 after the shift right by 3 and the mask, then
                // 0x18 after or 8.
                a6.w_2.b(holder, content, composer, changed shr 3 and 0x70 or 8)
            }
            else -> a6.w_2.b(holder, content, composer, changed or 1)
        }
    }
}
