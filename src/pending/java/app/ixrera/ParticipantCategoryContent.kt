/*
 * Compose helpers for expandable participant categories: a header that shows an item count and
 * flips a shared expanded flag, and a wrapper that renders content for a state's current value.
 */
package app.ixrera

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.headers.ExpandableCountHeader

class ParticipantCategoryContent {

    @Composable
    fun LazyItemScope.renderCategoryHeader(items: List<*>, itemIndex: Int, expandedState: MutableState<Boolean>) {
        ExpandableCountHeader(
            expandedState.value,
            items.size,
            itemIndex,
            remember {
                onClick@{
                    expandedState.value = !expandedState.value
                }
            }
        )
    }
}

@Composable
internal fun <T> ConstrainedStateContent(state: MutableState<T>, content: @Composable (T) -> Unit) {
    BoxWithConstraints {
        // Reading state.value inside the content makes this recompose whenever the state changes.
        content(state.value)
    }
}
