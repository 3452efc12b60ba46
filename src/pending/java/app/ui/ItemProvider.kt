/*
 * Exposes a grid's item content to a lazy layout. Item count, content keys and content types come
 * from itemContent, while key-to-index lookups go through the key map. Each item is composed
 * inside a pinnable wrapper tied to the grid state's pinned items. Item runs in a restart group,
 * so a restart can replay the same call.
 */
package app.ui

import itemcontent.ItemContentLambda
import lazylayout.ItemProviderBase
import lazylayout.KeyIndexMap
import lazylayout.ListKeyIndexMap
import pinning.PinnableItems
import restart.RestartLambda
import app.concurrency.Composer
import runtime.SlotComposer

class ItemProvider(
    @JvmField val state: GridState,
    @JvmField val itemContent: GridItemContent,
    keyIndexMap: ListKeyIndexMap
) : ItemProviderBase {

    @JvmField
    val keyIndexMap: KeyIndexMap = keyIndexMap

    override val itemCount: Int
        get() = itemContent.intervals.size

    override fun getKey(index: Int): Any {
        // A key missing from the map falls back to the key that itemContent gives for that index.
        return keyIndexMap.getKey(index) ?: itemContent.contentKey(index)
    }

    override fun getIndex(key: Any?): Int {
        return keyIndexMap.getIndex(key)
    }

    override fun getContentType(index: Int): Any? {
        return itemContent.contentType(index)
    }

    override fun Item(index: Int, key: Any, composer: Composer, changed: Int) {
        val impl = composer as SlotComposer
        impl.startRestartGroup(1493551140)
        // changed is shifted into the next three-bit field and combined with 0xe08. For example,
        // changed = 2 gives 16 and 0x70 = 16, so the mask is 0xe18.
        PinnableItems.item(
            key,
            index,
            state.pinnedItems,
            kotlin.jvm.internal.j_2.n(
                impl,
                726189336,
                ItemContentLambda(this, index, 2)
            ),
            impl,
            (changed shl 3 and 0x70) or 0xe08
        )
        val scopeUpdateScope = impl.endRestartGroup()
        if (scopeUpdateScope != null) {
            // The restart lambda captures this, index, key and changed for the composer to use
            // when the scope restarts.
            scopeUpdateScope.updateBlock = RestartLambda(this, index, key, changed, 1)
        }
    }

    /**
     * Equality and hash depend only on itemContent, so providers with different state or key maps
     * compare equal when their content does.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ItemProvider) return false
        return itemContent == other.itemContent
    }

    override fun hashCode(): Int {
        return itemContent.hashCode()
    }
}
