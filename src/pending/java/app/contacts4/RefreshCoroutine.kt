/*
 * A suspend callable that just awaits the refresh call on the given view model.
 */
package app.contacts4

class RefreshCoroutine(private val repository: AppViewModel) {
    suspend operator fun invoke() {
        repository.refresh()
    }
}
