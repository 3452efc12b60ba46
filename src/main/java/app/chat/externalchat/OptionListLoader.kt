/*
 * Builds bottom sheet options from the store's titles, fetching them first if the prefetch has not
 * filled items yet.
 */
package app.chat.externalchat

import android.content.res.Resources
import app.dialog.BottomSheetItem
import nz.co.dravonia.app.R

/**
 * Loads item list and sends TitleViewEvent to the store.
 */
class OptionListLoader(
    private val store: ContactListStore,
    private val resources: Resources,
    private val selectedValue: String
) {

    suspend operator fun invoke() {
        if (store.items.isEmpty()) {
            store.items = ContactListStore.fetchItems(store)
        }

        val base = store.items
        val title = resources.getString(R.string.contacts_select_title)

        // The localized heading goes first, so items [A, B] become heading, A, B.
        val allValues = listOf(title) + base

        // The third argument is false only for the entry equal to selectedValue.
        val options = allValues.map { value ->
            BottomSheetItem(
                value,
                value,
                selectedValue != value
            )
        }

        val event = TitleViewEvent(ArrayList(options))
        store.sendEvent(event)
    }
}
