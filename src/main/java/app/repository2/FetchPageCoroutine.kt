/*
 * Callable wrapper that fetches company contacts for a department query, passing Int.MAX_VALUE as
 * the second argument.
 */
package app.repository2

class FetchPageCoroutine(
    private val service:ContactRepositoryImpl,
    private val query: String

) {
    suspend operator fun invoke(): Any? {
        val response = service.restAdapter.getCompanyContactsByDepartment(query, Int.MAX_VALUE)
        return response
        }
    }
