package registration

/**
 * Passing Int.MAX_VALUE as size asks for every matching company in a single page.
 */
internal suspend fun RegisterUserViewModel.fetchPageCoroutine(query: String) =
    restAdapter.getCompanies(size = Int.MAX_VALUE, query = query)
