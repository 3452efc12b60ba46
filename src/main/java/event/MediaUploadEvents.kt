package event

import app.conversations.events.SecureLibraryQueued
import app.conversations.events.UploadEvent
import app.conversations.events.UploadFail
import app.conversations.events.UploadSuccess

/*
 * The media upload events as the media upload repository (`media.MediaUploadRepository`) posts
 * them: the upload events the media library screen subscribes to (MediaLibraryFragment.onMediaEvent,
 * sticky).
 */

/** Any media upload event. */
typealias MessageDataResponse = UploadEvent

/** Uploads outside a conversation were queued (their upload rows). */
typealias MediaUploadStartedEvent = SecureLibraryQueued

/** The uploads of these file names failed. */
typealias MediaUploadFailedEvent = UploadFail

/** The uploads of these file names are done; the server's media for them. */
typealias MediaUploadSucceededEvent = UploadSuccess
