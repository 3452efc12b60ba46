/*
 * Loads pages of media for one patient from MediaRepository and pushes the results straight into
 * the attached MediaGridFragment's binding and adapter. It holds the accumulated list and the
 * selection list that the fragment mutates on taps, and it exposes network status for the fragment
 * to react to. setLoading swaps the list for the progress animation, which also decides whether
 * the fragment's no-internet view can appear.
 */
package app.media5

import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.auth.session.ConnectionChecker
import app.contacts.ContactScope
import kotlinx.coroutines.flow.Flow
import timber.log.Timber
import app.repository2.MediaRepository
import app.storage.NetworkStatusInteractor
import com.airbnb.lottie.LottieAnimationView
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import nz.co.dravonia.app.infrastructure.models.MediaModel
import nz.co.dravonia.app.ui.widgets.EmptyStateView

class MediaPresenter @Inject constructor(
    private val mediaRepository: MediaRepository,
    private val networkStatusInteractor: NetworkStatusInteractor
) {

    var patientUid: String? = null
    /**
     * The explicit JVM name keeps the generated setter from clashing with the setLoading(Boolean)
     * function below, which has the same signature.
     */
    @set:JvmName("setLoadingValue")
    var loading: Boolean = false

    val networkStatusFlow: Flow<ConnectionChecker.Status> = networkStatusInteractor.state

    /**
     * The fragment the presenter drives; it must be set before loadMedia or setLoading runs.
     */
    lateinit var view: MediaGridFragment

    /**
     * Every loaded page is appended here; only a refresh clears it.
     */
    val mediaItems = ArrayList<MediaModel>()
    /**
     * Shared with the fragment, which adds and removes items in onMediaClick; its order is the
     * order returned to the caller.
     */
    val selectedMedia = ArrayList<MediaModel>()

    suspend fun loadMedia(
        refresh: Boolean = false,
        offset: Int = 0
    ) {
        (view as MediaGridFragment).hideNoInternetView()

        // Only a first load shows the full-screen spinner and hides the empty text; refreshes and
        // later pages keep the list visible.
        if (!refresh && offset == 0) {
            setLoading(true)
            (view as MediaGridFragment).fragmentBinding.emptyTextView.visibility = View.GONE
        }

        // Pages hold 48 items each
        val result = mediaRepository.getMedia(offset / 48, patientUid, null, ContactScope.All)
        // Result handling touches views, so it runs on the main thread.
        withContext(Dispatchers.Main) {
            setLoading(false)

            result.onSuccess { media ->
                if (refresh) {
                    mediaItems.clear()
                }

                mediaItems.addAll(media)

                (view as MediaGridFragment).run {
                    fragmentBinding.button.isEnabled = selectedMedia.size > 0

                    // With no items at all, the empty text appears after a normal load but stays
                    // hidden after a refresh.
                    if (mediaItems.size == 0) {
                        fragmentBinding.emptyTextView.run {
                            if (refresh) {
                                visibility = View.GONE
                            } else {
                                visibility = View.VISIBLE
                            }
                        }
                    } else {
                        // A refresh gives the adapter a copy of the selection and the whole
                        // replaced list; other loads add just the new page.
                        if (refresh) {
                            val currentSelection = selectedMedia.toMutableList()
                            adapter.setSelectedMedia(currentSelection)
                            adapter.addMore(mediaItems)
                        } else {
                            adapter.addMore(media)
                        }
                    }
                }
            }.onFailure { error ->
                Timber.d("MediaPresenter.loadMedia $error")
            }

            (view as MediaGridFragment).fragmentBinding.recyclerView.post {
                // Checked after the list's next layout pass; an empty result then defers to
                // updateEmptyState, which shows the no-internet view because the spinner is
                // already hidden.
                if (mediaItems.size == 0) {
                    (view as MediaGridFragment).updateEmptyState()
                }
            }
        }
    }

    fun setLoading(update: Boolean) {
        loading = update
        (view as MediaGridFragment).fragmentBinding.run {
            // Loading disables pull-to-refresh and swaps the list for the progress animation;
            // finishing reverses this and stops any refresh indicator.
            if (update) {
                swipeRefreshLayout.run {
                    isEnabled = false
                }
                recyclerView.run {
                    visibility = View.GONE
                }
                lottieProgressBar.run {
                    visibility = View.VISIBLE
                }
            } else {
                swipeRefreshLayout.run {
                    isEnabled = true
                    isRefreshing = false
                }
                recyclerView.run {
                    visibility = View.VISIBLE
                }
                lottieProgressBar.run {
                    visibility = View.GONE
                }
            }
        }
    }
}
