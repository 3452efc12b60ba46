/*
 * Keeps the media list behind a gallery view, pages it in from the media source and starts
 * uploads. loadPhotos fetches a page, then applies the result under a lock: an error goes to
 * handleError, Empty shows the empty text, and Success is merged in by addNewMedia and the whole
 * list is handed to the view. uploadMedia either links the file to an existing message or queues a
 * new upload.
 */
package app.media4

import android.view.View
import androidx.core.view.isVisible
import app.logging.AppLogger
import app.contacts.ContactScope
import app.media.library.MediaUploadRepositoryImpl
import app.media.upload.MediaResult
import app.repository2.MessageRepository
import app.storage.NetworkStatusInteractor
import nz.co.dravonia.app.infrastructure.models.MediaModel
import nz.co.dravonia.app.infrastructure.models.PatientData
import nz.co.dravonia.app.infrastructure.utils.errorDetails
import nz.co.dravonia.app.infrastructure.utils.showAlertDialog
import nz.co.dravonia.app.ui.camera.MediaDetails
import nz.co.dravonia.app.ui.camera.NewMediaPatientData
import retrofit2.HttpException
import sync.MediaUploadRepository

class MediaGalleryPresenter(
  val mediaLibraryInteractor: MediaUploadRepository,
  private val messageRepository: MessageRepository,
  private val networkStatusInteractor: NetworkStatusInteractor,
) {

  /**
   * Must be assigned before any other call, and several methods cast it to MediaLibraryFragment,
   * so it must be that type.
   */
  lateinit var view: MediaGalleryView
  /**
   * Grows across pages, holds one entry per id and is kept newest createdOn first; nothing here
   * clears it.
   */
  val mediaItems = arrayListOf<MediaModel>()
  /**
   * Highest page requested so far; for example, after page 3, a call for page 1 returns at once,
   * but page 3 again proceeds.
   */
  var loadedPage: Int = 0
  /**
   * Renames the property setter so it does not clash on the JVM with the setLoading(Boolean)
   * method below.
   */
  @set:JvmName("setLoadingValue")
  var loading = false
  var loaded = false
  val connectivityState = networkStatusInteractor.connectivityState

  suspend fun loadPhotos(isRefresh: Boolean, page: Int) {
    AppLogger.info("loadPhotos")
    if (page < loadedPage) {
      return
    }
    (view as MediaLibraryFragment).fragmentBinding.emptyTextView.isVisible = false
    view.showContent()
    // The full loading view is shown only for a first page that is not a pull-to-refresh.
    if (!isRefresh && page == 0) {
      setLoading(true)
    }
    // Recorded before the fetch, so a call for an earlier page that starts meanwhile is dropped.
    loadedPage = page
    // The fetch suspends outside the lock; only the handling of its result is serialized.
    val photoResult =
      (mediaLibraryInteractor as MediaUploadRepositoryImpl).mediaSource.fetchPage(page, ContactScope.All)
    // Page results are handled one at a time
    synchronized(lock) {
      AppLogger.info("APP-4476 onReceive photoResult: $photoResult.")
      when (photoResult) {
        is MediaResult.Error -> {
          setLoading(false)
          handleError(photoResult.error)
          // Passes true only when nothing is loaded yet, so an error on a later page leaves
          // earlier items in view.
          view.showEmptyState(mediaItems.isEmpty())
        }
        MediaResult.Empty -> {
          setLoading(false)
          resetView()
          (view as MediaLibraryFragment).fragmentBinding.emptyTextView.isVisible = true
        }
        is MediaResult.Success -> {
          // The merge happens before submitMedia, so the view gets every item loaded so far, not
          // just this page.
          addNewMedia(photoResult.media)
          hasMore = photoResult.hasMore
          setLoading(false)
          (view as MediaLibraryFragment).fragmentBinding.emptyTextView.isVisible = false
          resetView()
          view.submitMedia(mediaItems, photoResult.hasMore)
        }
      }
    }
  }

  // Links the file to an existing conversation message if one exists, otherwise queues a new upload.
  suspend fun uploadMedia(mediaModel: MediaModel) {
    // Throws if the model has no fileName.
    val fileName = mediaModel.fileName!!
    val messages = messageRepository.uploadAttachment(fileName)
    // Only the first message returned is used.
    val uploadedMessage = messages.firstOrNull()
    if (uploadedMessage != null) {
      mediaLibraryInteractor.loadPatientData(uploadedMessage.conversationId, fileName)
    } else {
      val mediaDetails =
        MediaDetails(
          fileName,
          mediaModel.url,
          mediaModel.galleryFilePath,
          mediaModel.description,
          mediaModel.isImported,
          mediaModel.deleteAfterUpload,
          0,
        )
      mediaLibraryInteractor.enqueueUpload(
        patientData =
          NewMediaPatientData(
            arrayListOf(mediaDetails),
            mediaModel.patientData.run {
              // A null patientData gives a PatientData of all nulls.
              PatientData(this?.uid, this?.firstName, this?.lastName, this?.dateOfBirth, this?.gender)
            },
            consent = null, consentId = mediaModel.consentId, conversationId = null,
          )
      )
    }
  }

  /** Whether the last page fetched said the server may have more (a full page came back). */
  private var hasMore = true

  /** True once a page came back short: there is nothing further to page in. */
  fun hasFullyLoaded(): Boolean = !hasMore

  fun setLoading(loading: Boolean) {
    this.loading = loading
    // Showing delegates to the view; hiding stops the swipe-refresh spinner, shows the list and
    // hides the progress animation directly.
    if (loading) {
      view.showLoading()
    } else {
      val fragment = view as MediaLibraryFragment
      fragment.fragmentBinding.swipeRefreshLayout.isRefreshing = false
      fragment.fragmentBinding.recyclerView.visibility = View.VISIBLE
      fragment.fragmentBinding.lottieProgressBar.visibility = View.GONE
    }
  }

  fun resetView() {
    view.showContent()
  }

  fun addNewMedia(media: List<MediaModel>) {
    // Items whose id is already held are skipped, so the existing entry wins.
    mediaItems.addAll(media.filter { mediaModel -> mediaItems.none { it.id == mediaModel.id } })
    // Sorting is skipped for zero or one item.
    if (mediaItems.size > 1)
      mediaItems.sortWith(compareByDescending<MediaModel> { it.createdOn })
  }

  private fun handleError(e: Throwable?) {
    // Online, an HTTP error shows its message in a dialog, any other error is only logged, and a
    // null error does nothing. Offline, the empty state is shown only when no items are loaded.
    if (networkStatusInteractor.isConnected()) {
      if (e is HttpException) {
        val message = e.errorDetails().message()
        (view as MediaLibraryFragment).requireContext().showAlertDialog(
          message = message,
        )
      } else {
        e?.let { AppLogger.error(it) }
      }
    } else {
      if (mediaItems.isEmpty()) {
        (view as MediaLibraryFragment).fragmentBinding.emptyTextView.isVisible = false
        view.showEmptyState(mediaItems.isEmpty())
      }
    }
  }

  companion object {
    /**
     * Held in the companion, so every presenter instance shares the same lock.
     */
    @JvmStatic private val lock = Any()
  }
}
