package app.media4

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import logging.AppLogger
import nz.co.dravonia.app.infrastructure.utils.toMediaModel
import app.conversations.events.MediaDetailsUpdated
import app.conversations.events.SecureLibraryQueued
import app.conversations.events.UploadEvent
import app.conversations.events.UploadFail
import app.conversations.events.UploadSuccess

/**
 * MediaDetailsUpdated only patches one item. Every other event first clears isDirty and
 * wipePhotos, then gets its own handling.
 */
suspend fun MediaLibraryFragment.UploadEventCoroutine(event: UploadEvent) {
    getPresenter().apply {
        when (event) {
            is MediaDetailsUpdated -> {
                // An unknown mediaId is ignored.
                getMediaItems().find { it.id == event.mediaId }?.apply {
                    patientData = event.mediaDetails.patientData
                }
            }
            else -> {
                AppLogger.log("APP-4476 onUploadEvent $event.")

                getMediaLibraryInteractor().uploadState.let { cacheState ->
                    with(cacheState) {
                        isDirty = false
                        wipePhotos = false
                    }
                }

                when (event) {
                    is UploadSuccess -> {
                        setLoading(false)
                        resetView()

                        (getMediaView() as MediaLibraryFragment).fragmentBinding.emptyTextView.visibility = View.GONE

                        // Local items whose fileName matches an uploaded file are removed before
                        // the uploaded media are added.
                        getMediaItems().filter { local ->
                            event.fileNames.any {
                                it == local.fileName
                            }
                        }.forEach {
                            (getMediaView() as MediaLibraryFragment).removeMedia(it.id)
                        }

                        (getMediaView() as MediaLibraryFragment).getPresenter().run {
                            // Items already in the list are skipped. Reversing before inserting
                            // each at index 0 keeps newMedia's order at the top: [a, b] ends as a,
                            // b, then the old items.
                            ArrayList(event.newMedia)
                                .filterNot(getMediaItems()::contains)
                                .reversed().forEach {
                                    getMediaItems().add(0, it)
                                }
                            // The flag is true only when the list holds exactly 48 items.
                            getMediaItems().size.let {
                                (getMediaView() as MediaLibraryFragment).submitMedia(getMediaItems(), it == 48)
                            }
                        }

                        AppLogger.log("APP-4476 photo upload success")
                    }
                    is UploadFail -> {
                        setLoading(false)
                        resetView()

                        (getMediaView() as MediaLibraryFragment).fragmentBinding.emptyTextView.visibility = View.GONE

                        getMediaItems().filter { local ->
                            event.filePaths.any { event ->
                                local.fileName == event
                            }
                        }.forEach {
                            // Only items whose fileName is among the failed paths change status;
                            // the rest keep theirs.
                            it.uploadingStatus = 2
                        }

                        (getMediaView() as MediaLibraryFragment).run {
                            // This is launched on the fragment's own lifecycleScope, so it is
                            // cancelled if the fragment is destroyed.
                            lifecycleScope.launch {
                                CreateConversationView()
                            }
                        }
                    }
                    is SecureLibraryQueued -> {
                        // Queued items are added before submitMedia, which in this branch always
                        // passes true.
                        addNewMedia(event.uploadEntities.map { it.toMediaModel() })

                        setLoading(false)
                        resetView()

                        (getMediaView() as MediaLibraryFragment).fragmentBinding.emptyTextView.visibility = View.GONE

                        (getMediaView() as MediaLibraryFragment).submitMedia(getMediaItems(), true)
                    }
                }
            }
        }
    }
}
