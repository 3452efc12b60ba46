/*
 * Reacts to network availability: when available, hides the offline view and reloads media,
 * turning on loading first only if nothing is shown yet; when unavailable, updates the empty
 * state.
 */
package app.media5

import app.repository2.AvailabilityState

suspend fun loadStateCoroutine(fragment: MediaGridFragment, it: AvailabilityState) {
    val presenter = fragment.presenter

    when (it) {
        AvailabilityState.Available -> {
            presenter.view.hideNoInternetView()
            if (presenter.mediaItems.isEmpty()) {
                presenter.setLoading(true)
            }
            presenter.loadMedia(true)
        }

        AvailabilityState.Unavailable -> {
            presenter.view.updateEmptyState()
        }

        else -> Unit
    }
}
