package app.conversation3

import androidx.lifecycle.viewModelScope
import app.chat.ComposeViewModel
import app.chat.copy
import app.medialibrary.MediaLibraryInteractor
import java.util.WeakHashMap
import javax.inject.Provider
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import nz.co.dravonia.app.ui.camera.MediaDetails
import nz.co.dravonia.app.ui.camera.NewMediaPatientData
import timber.log.Timber

/*
 * The media the chat box sends (what the chat screen's pickers return, through
 * MediaUtil.getMediaAttachment). ComposeViewModel (src/main) holds no media library, so the chat
 * screen hands each chat box view model the graph's one, kept here for as long as that view model
 * is in use.
 */

private val mediaUploaders = WeakHashMap<ComposeViewModel, Provider<MediaLibraryInteractor>>()

/** The media library the chat box queues its media uploads with (set by the chat screen). */
var ComposeViewModel.mediaUploader: Provider<MediaLibraryInteractor>?
    get() = synchronized(mediaUploaders) { mediaUploaders[this] }
    set(value) {
        synchronized(mediaUploaders) {
            if (value == null) mediaUploaders.remove(this) else mediaUploaders[this] = value
        }
    }

/** Sends the picked photo [media] to the conversation. */
fun ComposeViewModel.attachPhotoContent(media: MediaDetails) = attachMedia(media)

/** Sends the picked video (or photo) [media] to the conversation. */
fun ComposeViewModel.attachVideoContent(media: MediaDetails) = attachMedia(media)

/** Sends the picked file [media] (a photo or video file) to the conversation. */
fun ComposeViewModel.attachFileContent(media: MediaDetails) = attachMedia(media)

/**
 * The attachment options close and [media] is queued for upload into this conversation, with no
 * patient or consent (as the media library queues imported files, ImportMediaCoroutine; the
 * conversation id makes the upload show in the chat as an uploading photo message and be sent
 * there once uploaded). Without a media library nothing is queued.
 */
private fun ComposeViewModel.attachMedia(media: MediaDetails) {
    uiState.update { it.copy(showAttachmentOptions = false) }
    val uploader = mediaUploader ?: run {
        Timber.w("attachMedia: no media library for %s", conversationId)
        return
    }
    viewModelScope.launch(dispatcher) {
        runCatching {
            uploader.get().enqueueUpload(
                NewMediaPatientData(listOf(media), null, null, null, conversationId)
            )
        }.onFailure { crashReport.recordException(it) }
    }
}
