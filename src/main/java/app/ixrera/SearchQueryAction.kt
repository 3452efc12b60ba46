/*
 * Submits a search query: the given text goes into queryText and the second state is set to true,
 * and indexes 2 and above also log the query through Timber at debug level.
 */
package app.ixrera

class SearchQueryAction(val queryText: androidx.compose.runtime.MutableState<String>, val searching: androidx.compose.runtime.MutableState<Boolean>, val caseIndex: Int) :
    (String) -> Unit {
    override fun invoke(query: String): Unit {
        when (caseIndex) {
            0 -> {queryText.value = query
                searching.value = true}
            1 -> {queryText.value = query
                searching.value = true}
            2 -> {timber.log.Timber.d("onSearchClicked $query")
                queryText.value = query
                searching.value = true}
            else -> {timber.log.Timber.d("onSearchClicked $query")
                queryText.value = query
                searching.value = true}
            }
    }
}
