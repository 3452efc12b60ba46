/*
 * Composable that shows the fixed label "Next" as plain text.
 */
package app.ui.compose

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

@Composable
fun NextButtonContent() {
    Text("Next")
}
