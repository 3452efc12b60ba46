/*
 * Renders a section header from the stored title and subtitle, spreading the stored array as its
 * remaining vararg arguments.
 */
package app.ui.compose

import androidx.compose.runtime.Composable
import app.util4.SectionHeader

class ContentWithArgs(
    private val title: String,
    private val subtitle: String,
    private val args: Array<out Any?>
) {
    @Composable
    fun render() {
        SectionHeader(title = title, subTitle = subtitle, *args)
    }
}
