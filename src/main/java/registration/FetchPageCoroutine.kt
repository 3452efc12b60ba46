/*
 * Looks up companies matching query through companiesApi, passing Int.MAX_VALUE first.
 */
package registration

internal suspend fun RegisterUserViewModel.fetchPageCoroutine(query: String) =
    companiesApi.getCompanies(Int.MAX_VALUE, query)
