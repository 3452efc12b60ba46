package repository

/*
 * What the media upload repository (`media.MediaUploadRepository`) takes, under the names it
 * gives them, joined to the classes of the tree that do that work.
 */

/** The general settings: whether imported images are kept at high quality. */
typealias ImageSettings = app.repository2.GeneralSettingsReader

/** Finds the patient data and media stored with a waiting upload, to queue it again. */
typealias MediaRepository = app.connection.MediaUploadLookupSource

/** Emits a conversation's newest message to the screens that follow new messages. */
typealias MessageEventEmitter = app.repository2.ConversationRepositoryImpl

/** The signed-in user: the id the uploads are stored and sent under. */
typealias UserSession = app.repository2.UserInfoRepository

/** A video compressor (the transcoder, and the FFmpeg one the upload falls back to). */
typealias VideoCompressor = app.repository2.ContextTokenLoader
