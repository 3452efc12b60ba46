/*
 * Applies upload events to the presenter's mediaItems list and to the fragment's views. A details
 * update patches one item in place. Success, failure and queued events stop loading, reset the
 * view and hide the empty text, then remove and insert, mark, or add items before the list is
 * resubmitted or the adapter is refreshed. The presenter's view is cast to MediaLibraryFragment to
 * reach its binding, adapter, removeMedia and submitMedia.
 */
package app.media4

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import logging.AppLogger
import nz.co.dravonia.app.infrastructure.utils.toMediaModel
import app.data.MediaUploadEntity
import nz.co.dravonia.app.infrastructure.models.MediaModel
import app.conversations.events.MediaDetailsUpdated
import app.conversations.events.SecureLibraryQueued
import app.conversations.events.UploadEvent
import app.conversations.events.UploadFail
import app.conversations.events.UploadSuccess

/**
 * MediaDetailsUpdated only patches one item. Every other event first clears isDirty and
 * wipePhotos (once the library has started), then gets its own handling.
 */
suspend fun MediaLibraryFragment.UploadEventCoroutine(event: UploadEvent) {
    presenter.apply {
        when (event) {
            is MediaDetailsUpdated -> {
                // Items are matched by id; an unknown id is ignored.
                mediaItems.find { it.id == event.mediaId }?.apply {
                    patientData = event.mediaDetails.patientData
                }
            }
            else -> {
                AppLogger.log("APP-4476 onUploadEvent $event.")

                // Events kept for the library while it showed nothing (sticky: only the last of each
                // kind, handed over in no set order as it registers, before it starts) leave the
                // flags, so that onStart still wipes what they add and reloads after an upload.
                mediaLibraryInteractor.uploadState.takeIf { lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) }?.let { cacheState ->
                    with(cacheState) {
                        isDirty = false
                        wipePhotos = false
                    }
                }

                // Event types not listed here get only the log line and the flag reset.
                when (event) {
                    is UploadSuccess -> {
                        setLoading(false)
                        resetView()

                        (view as MediaLibraryFragment).fragmentBinding.emptyTextView.visibility = View.GONE

                        // Local items whose fileName appears in the event are removed, so the
                        // entries from newMedia take their place.
                        mediaItems.filter { local ->
                            event.fileNames.any {
                                it == local.fileName
                            }
                        }.forEach {
                            (view as MediaLibraryFragment).removeMedia(it.id)
                        }

                        (view as MediaLibraryFragment).presenter.run {
                            // Only MediaModel entries not already in the list are kept. Reversing
                            // them and inserting each at index 0 keeps their order at the top; for
                            // example, [a, b] gives [a, b, ...old].
                            event.newMedia.filterIsInstance<MediaModel>()
                                .filterNot(mediaItems::contains)
                                .reversed().forEach {
                                    mediaItems.add(0, it)
                                }
                            // submitMedia gets true only when the list holds exactly 48 items.
                            mediaItems.size.let {
                                (view as MediaLibraryFragment).submitMedia(mediaItems, it == 48)
                            }
                        }

                        AppLogger.log("APP-4476 photo upload success")
                    }
                    is UploadFail -> {
                        setLoading(false)
                        resetView()

                        (view as MediaLibraryFragment).fragmentBinding.emptyTextView.visibility = View.GONE

                        // Failed items are matched on fileName against the event's file paths and
                        // have uploadingStatus set to 2; no item is removed.
                        mediaItems.filter { local ->
                            event.filePaths.any { event ->
                                local.fileName == event
                            }
                        }.forEach {
                            it.uploadingStatus = 2
                        }

                        (view as MediaLibraryFragment).run {
                            // The items changed in place, so the adapter is told the whole data
                            // set changed; this is launched in the fragment's scope rather than
                            // run here.
                            lifecycleScope.launch {
                                adapter.notifyDataSetChanged()
                                fragmentBinding.recyclerView.invalidate()
                            }
                        }
                    }
                    is SecureLibraryQueued -> {
                        // Queued entities are turned into MediaModel and added before the list is
                        // submitted with true.
                        addNewMedia(event.uploadEntities.filterIsInstance<MediaUploadEntity>().map { it.toMediaModel() })

                        setLoading(false)
                        resetView()

                        (view as MediaLibraryFragment).fragmentBinding.emptyTextView.visibility = View.GONE

                        (view as MediaLibraryFragment).submitMedia(mediaItems, true)
                    }
                }
            }
        }
    }
}
