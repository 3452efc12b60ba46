package app.session2

import us.zoom.sdk.ZoomVideoSDK

/** Describes a video SDK result or error code for logs and reports. */
object ZoomErrors {
    @JvmStatic
    fun describeError(code: Int): String = when (code) {
        ZoomVideoSDK.ERRORS_SUCCESS -> "success"
        ZoomVideoSDK.ERRORS_WRONG_USAGE -> "wrong usage of the video SDK (error $code)"
        ZoomVideoSDK.ERRORS_SESSION_NOT_STARTED -> "no video session has started (error $code)"
        else -> "video SDK error $code"
    }
}
