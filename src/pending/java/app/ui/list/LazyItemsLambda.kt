/*
 * Serves a lazy list in one of two roles, chosen by kind. Kind 0 computes the key for an item
 * position, and any other kind registers the list's items.
 */
package app.ui.list

import app.compose.layout.LazyListScope
import app.compose.runtime.ComposableLambdaImpl
import app.ui.items.ContentAdapter
import kotlin.jvm.internal.Lambda

class LazyItemsLambda(
    val state: FragmentClickLambda,
    val block: (Any?) -> Any?,
    val kind: Int,
) : Lambda<Any?>(1), (Any?) -> Any? {
    override operator fun invoke(index: Any?): Any? {
        return when (kind) {
            0 -> {
                val i = (index as Number).toInt()
                // A slot whose item is null gets IndexPlaceholder(i), so position 3 gets
                // IndexPlaceholder(3). Loaded items use block.
                val item = state.snapshotState.value.get(i)
                // Items not loaded yet get a key derived from their position
                if (item == null) IndexPlaceholder(i) else block(item)
            }
            else -> {
                val lazyScope = index as LazyListScope
                // Registers state's items, with block wrapped for rendering.
                LazyListItems.items(
                    lazyScope,
                    state,
                    null,
                    ComposableLambdaImpl(ContentAdapter(2, block), true, -1310002653)
                )
                Unit
            }
        }
    }
}
