/*
 * Reads shouldReview from getUserReview on the repository's restAdapter.
 */
package app.conversation

class ReviewPromptCheck(private val repository: BooleanRestCall) {
    suspend fun shouldReview(): Boolean = repository.restAdapter.getUserReview().shouldReview
}
