/*
 * Holds one shared row-content lambda that shows the text "Demo".
 */
package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

object DemoContentLambda {
    val demoInstance: @Composable RowScope.() -> Unit = {
        Text("Demo")
    }
}
