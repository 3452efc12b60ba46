/*
 * Makes every grid item it is asked about span four cells, whatever the scope.
 */
package app.consent5

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

object SpacerItemFactory : Function1<LazyGridItemSpanScope, GridItemSpan> {
    override fun invoke(p0: LazyGridItemSpanScope): GridItemSpan = GridItemSpan(4)
}
