/*
 * Fetches the workspace contacts that match the search request's query.
 */
package app.connections

class ContactsFetchContinuation constructor(
    private val state: ContactSearchRequest,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return state.contactRepository.getWorkspaceContacts(state.query)
    }
}
