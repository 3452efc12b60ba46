package api

/**
 * The media endpoints as the media upload repository (`media.MediaUploadRepository`) names them:
 * the app's one Retrofit service, whose `uploadMedia` takes the multipart upload body.
 */
typealias MediaApiService = app.network.CeloApiService
