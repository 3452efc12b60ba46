package app.ixrera

/**
 * Stores the submitted query and sets the flag passed as searching to true. Indices 2 and above
 * also log the query first.
 */
class SearchQueryAction(val queryText: m0.f0_2<String>, val searching: m0.f0_2<Boolean>, val caseIndex: Int) :
    (String) -> Unit {
    override fun invoke(query: String): Unit {
        when (caseIndex) {
            0 -> {queryText.value = query
                searching.value = true}
            1 -> {queryText.value = query
                searching.value = true}
            2 -> {cg.c_2.a.a("onSearchClicked $query")
                queryText.value = query
                searching.value = true}
            else -> {cg.c_2.a.a("onSearchClicked $query")
                queryText.value = query
                searching.value = true}
            }
    }
}
