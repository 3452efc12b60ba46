/*
 * Shows the stored strings as a section header when mode is 0, otherwise as an initials avatar
 * with title as first name and subtitle as last name.
 */
package app.ui.compose

import androidx.compose.runtime.Composable
import app.ui2.InitialsAvatar
import app.util4.SectionHeader

class ContentLambda(
    private val title: String,
    private val subtitle: String,
    private val mode: Int // determines avatar vs section header
) {
    @Composable
    fun render() {
        when (mode) {
            0 -> SectionHeader(title = title, subTitle = subtitle)
            else -> InitialsAvatar(firstName = title, lastName = subtitle)
        }
    }
}
