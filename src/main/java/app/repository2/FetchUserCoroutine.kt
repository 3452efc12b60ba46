/*
 * Invokes the api's getProfessionCategories and returns its result unchanged.
 */
package app.repository2

class FetchUserCoroutine (private val repository: ProfessionRepository){
    suspend operator fun invoke()=repository.api.getProfessionCategories()
}
