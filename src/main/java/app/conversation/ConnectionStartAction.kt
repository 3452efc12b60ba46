/*
 * Starts by calling submitUserReview on the repository's restAdapter.
 */
package app.conversation

class ConnectionStartAction(private val repository: BooleanRestCall) {
    suspend fun start() {
        repository.restAdapter.submitUserReview()
    }
}
