/*
 * Calls the api's deleteProfession for id and discards whatever it returns.
 */
package app.repository2

class RemoveItemCoroutine(private val repository: ProfessionRepository,private val id:String) {
    suspend operator fun invoke() {
        repository.api.deleteProfession(id)
    }
}
