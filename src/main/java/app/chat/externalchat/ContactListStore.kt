/*
 * Keeps a cached list of title strings from the REST service: construction starts a background
 * fetch into items, and OptionListLoader repeats the fetch through fetchItems if items is still
 * empty.
 */
package app.chat.externalchat

import androidx.lifecycle.viewModelScope
import app.network.CeloApiService
import app.ui.viewmodel.BaseViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import nz.co.dravonia.app.infrastructure.utils.safeApiCall

class ContactListStore(
    val restAdapter: CeloApiService,
    private val coroutineScope: CoroutineDispatcher
) : BaseViewModel(coroutineScope) {

    init {
        viewModelScope.launch(coroutineScope) {
            // Prefetches the title list that OptionListLoader shows.
            items = fetchItems(this@ContactListStore)
        }
    }

    override fun getDispatcher(): CoroutineDispatcher = coroutineScope

    var items: List<String> = emptyList()

    companion object {
        // Yields an empty list when the call fails or returns null; the cast assumes the payload
        // holds strings.
        suspend fun fetchItems(store: ContactListStore): List<String> {
            val callingCodes = safeApiCall {
                store.restAdapter.getTitles()
            }
            @Suppress("UNCHECKED_CAST")
            return (callingCodes.getOrNull() as List<String>?) ?: emptyList()
        }
    }
}
