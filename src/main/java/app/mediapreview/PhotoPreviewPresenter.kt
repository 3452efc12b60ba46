/*
 * Holds the state of a photo preview screen and feeds media lists into its view. Loaders call
 * updateMediaList from a coroutine; depending on source it replaces or extends mediaList, then on
 * the main thread either renders the whole list through displayMedia, which finds selectedImg and
 * scrolls the pager to it, or hands one page to the view. view and selectedImg are lateinit and
 * must be set before these methods run.
 */
package app.mediapreview

import android.content.Context
import android.net.Uri
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.contacts.ContactScope
import app.repository2.MediaRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import navigation.EntryPoint
import nz.co.dravonia.app.infrastructure.models.MediaWrapper
import nz.co.dravonia.app.infrastructure.utils.extraKey
import nz.co.dravonia.app.infrastructure.utils.ViewUtils2

class PhotoPreviewPresenter(
    val mediaRepository: MediaRepository,
    val mediaPreviewInteractor: ConnectionActionListener,
    val coroutineContext: CoroutineDispatcher,
) {
    lateinit var view: PhotoPreviewView
    /**
     * A null filter is treated as ContactScope.All when media is fetched.
     */
    var mediaFilter: ContactScope? = null
    var paginationKey: String? = null
    var source: EntryPoint? = null
    lateinit var selectedImg: MediaWrapper
    /**
     * Must be non-null before a non-conversation success arrives, because the union below asserts
     * it with !!.
     */
    var mediaList: ArrayList<MediaWrapper>? = null
    /**
     * Counts successful updates only; failures leave it unchanged.
     */
    var loadCount: Int = 0

    suspend fun updateMediaList(result: Result<List<MediaWrapper>>) {
        // On failure the list already held is shown again, sorted for conversation previews,
        // before the view reports the failure.
        if (result.exceptionOrNull() != null) {
            val list = mediaList
            if (list != null) {
                if (source == EntryPoint.CONVERSATION_PREVIEW_PHOTO) MediaWrapper.sort(list)
                withContext(Dispatchers.Main) { displayMedia(list) }
            }
            withContext(Dispatchers.Main) { view.onMediaLoadFailed() }
        } else {
            val newEntries = result.getOrThrow()
            // Conversation previews replace the whole list and redisplay it; other sources
            // accumulate pages.
            if (source == EntryPoint.CONVERSATION_PREVIEW_PHOTO) {
                mediaList?.clear()
                mediaList?.addAll(newEntries)
                MediaWrapper.sort(mediaList)
                withContext(Dispatchers.Main) { displayMedia(mediaList) }
            } else {
                // union keeps first-seen order and drops entries equal to ones already held, yet
                // the view still gets newEntries as they came.
                mediaList = ArrayList(mediaList!!.union(newEntries))
                // A full page of 48 items means more media may follow
                val z2 = paginationKey == null && newEntries.size == 48
                withContext(Dispatchers.Main) {
                    view.updateMediaListItems(newEntries, z2)
                }
            }
            loadCount += 1
        }
    }

    fun displayMedia(mediaList: ArrayList<MediaWrapper>?) {
        if (mediaList != null && !mediaList.isEmpty()) {
            // Linear search for the entry matching selectedImg on both messageMarker and media id;
            // with three entries and a match at the second, index is 1, and with no match it ends
            // as -1.
            var index = 0
            val iterator = mediaList.iterator()
            while (true) {
                if (!iterator.hasNext()) {
                    index = -1
                    break
                }
                val media = iterator.next()
                if (media.messageMarker == selectedImg.messageMarker) {
                    if (media.media.id == selectedImg.media.id) {
                        break
                    }
                }
                index++
            }

            val contract = view
            // For example, 96 held items gives 96 % 48 == 0, so the trailer shows when no
            // paginationKey is set and the source is not a conversation preview.
            val showPreviousTrailer =
                paginationKey == null && this.mediaList!!.size % 48 == 0 && source != EntryPoint.CONVERSATION_PREVIEW_PHOTO
            // view must be a PhotoPreviewFragment; any other implementation makes this cast throw.
            val fragment = contract as PhotoPreviewFragment
            fragment.adapter.value.setMedias(mediaList, showPreviousTrailer)
            fragment.fragBinding.photoPreviewViewPager.registerOnPageChangeCallback(
                object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        fragment.onPageSelected(position)
                    }
                }
            )
            // The scroll waits for a global layout pass of the pager after setMedias.
            ViewUtils2.doOnGlobalLayout(fragment.fragBinding.photoPreviewViewPager) {
                fragment.scrollToPosition(index)
            }
        }
    }

    /**
     * Shows the progress bar, saves the selected media through the interactor and passes the
     * returned URI to the view on the main thread; loadSelectedImage follows the same steps with
     * showSelectedImage.
     */
    suspend fun downloadSelectedImage(context: Context) {
        val binding = (view as PhotoPreviewFragment).fragBinding
        binding.lottieProgressBar.setVisibility(View.VISIBLE)
        val id = selectedImg.media.id
        val mediaType = selectedImg.media.mediaType
        val uri: Uri = mediaPreviewInteractor.saveMedia(id)
        withContext(Dispatchers.Main) {
            view.showDownloadedImage(uri)
        }
    }

    suspend fun loadSelectedImage(context: Context) {
        val binding = (view as PhotoPreviewFragment).fragBinding
        binding.lottieProgressBar.setVisibility(View.VISIBLE)
        val id = selectedImg.media.id
        val mediaType = selectedImg.media.mediaType
        val uri: Uri = mediaPreviewInteractor.saveMedia(id)
        withContext(Dispatchers.Main) {
            view.showSelectedImage(uri)
        }
    }

    companion object {
        val SELECTED_IMAGE_KEY: String = extraKey(PhotoPreviewPresenter::class.java, "selected-image")
    }
}
