/*
 * Renders a preview chosen by tag. Tag 0 draws nothing, and any other tag draws a roundButton with
 * a no-op click, resource colors and the demo content. zeroIndexInstance holds the tag 0 instance.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource

class PreviewLambda(val tag: Int) {
    @Composable
    operator fun invoke() {
        when (tag) {
            0 -> {}
            else -> roundButton(
                onClick = NoOpClickLambda.instance,
                backgroundColor = colorResource(2131100607),
                contentColor = colorResource(2131100608),
                content = DemoContentLambda.demoInstance,
            )
        }
    }

    companion object {
        val zeroIndexInstance = PreviewLambda(0)
    }
}
