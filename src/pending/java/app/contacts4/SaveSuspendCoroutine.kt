/*
 * Creates a team chat from the request's name and description, suspending until done.
 */
package app.contacts4

class SaveSuspendCoroutine(private val repository: NewTeamChatViewModel, private val request: GenderItemClickListener) {
    suspend operator fun invoke() {
    repository.createTeamChat(request.name, request.description)
    }

}
