/*
 * The class serves either as a lazy list filler or as a per-index lookup, depending on kind. Kinds
 * reaching renderItems other than 18 get IndexedListItem keys and ContentTypeLambda types. Both
 * branches draw rows with ConsentChoiceContent over items and itemFunction.
 */
package app.conversation4

import androidx.compose.foundation.lazy.LazyListScope
import app.call.ui.IconContent
import app.consent.compose.ContentTypeLambda
import app.consent5.ConsentChoiceContent
import app.consent5.IndexedListItem
import app.permissions.PermissionsBottomSheetContent

/**
 * Kinds 18 and 21 fill a lazy list with [items]; every other kind maps an item index
 * to the result of [itemFunction] for that item.
 */
class ItemListRenderer(val items: List<Any?>, val itemFunction: (Any?) -> Any?, val kind: Int) : (Any?) -> Any? {

    /**
     * Same fields as the primary constructor with the function first; kind 17 and kind 0 lookups
     * are built through it.
     */
    constructor(itemFunction: (Any?) -> Any?, items: List<Any?>, kind: Int) : this(items, itemFunction, kind)

    fun getItemKey(index: Int): Any? {
        val resolver = itemFunction
        return resolver(items.get(index))
    }

    override operator fun invoke(input: Any?): Any? {
                when (kind) {
                    21 -> {
                        renderItems(input as LazyListScope)
                        return Unit
                    }
                    18 -> {
                        renderItems(input as LazyListScope)
                        return Unit
                    }
                    else -> {
                        // Lookup path: input must be a Number, so for index 2 this returns
                        // itemFunction(items[2]). An out-of-range index throws from List.get.
                        return getItemKey((input as Number).toInt())
                    }
                }

    }

    fun renderItems(lazyListScope: LazyListScope): Unit {

        when (this.kind) {
            18 -> {
                // Null keys leave rows keyed by position. The content type is a kind-17 lookup
                // mapping each index through PermissionsBottomSheetContent.defaultKey.
                lazyListScope.items(
                    items.size,
                    null,
                    ItemListRenderer(PermissionsBottomSheetContent.defaultKey, items, 17),
                    itemContent = ConsentChoiceContent(items, itemFunction, 3)
                )
                return
            }
            else -> {
                lazyListScope.items(
                    items.size,
                    IndexedListItem(6, items, IconContent.selectionKey),
                    contentType = ContentTypeLambda(17, items),
                    itemContent = ConsentChoiceContent(items, itemFunction, 4)
                )
                return
            }
        }

    }
}
