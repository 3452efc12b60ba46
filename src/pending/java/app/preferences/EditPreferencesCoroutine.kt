package app.preferences

import java.util.Collections
import java.util.LinkedHashMap

suspend fun ModCoupleChatActivity.EditPreferencesCoroutine(block: suspend CouplesChatView.() -> Unit): CouplesChatView {
    // block edits a new LinkedHashMap copied from the receiver's map, so the receiver's map keeps
    // its entries and order.
    val copy = CouplesChatView(
        Collections.unmodifiableMap(
            (this as CouplesChatView).preferencesMap
        ).let(::LinkedHashMap),
        false
    )

    copy.block()

    return copy
}
