/*
 * Keeps entries of the query's workspaces-by-company map whose key workspaceId contains
 * nameFilter, matched case-sensitively.
 */
package app.contacts4

class FilterContactsByNameJob(
    val query: String, val nameFilter: String, val viewModel: CreateChatViewModel) {
    suspend fun invokeSuspend() =
        viewModel.contactRepository.getWorkspacesByCompany(query).filter {
            it.key.workspaceId.contains(nameFilter, false)
        }
}
