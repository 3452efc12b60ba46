package app.infrastructure.utils

import androidx.appcompat.widget.SearchView
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import reactivecircus.flowbinding.appcompat.queryTextChanges

/**
 * The query text of this search view as the user types it, starting with the current text; each
 * change is emitted as a String. Collect it on the main thread.
 */
val SearchView.newQuery: Flow<String>
    get() = queryTextChanges().map { it.toString() }
