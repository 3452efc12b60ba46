package app.conversation

import nz.co.dravonia.app.clean.domain.entity.VideoCallStatus

/**
 * Loads one page of video calls for the captured [callId], optionally filtered by [status].
 */
class VideoCallStatusUpdater(
    val callApiClient: CallApiClient,
    val callId: String,
    val status: VideoCallStatus?,
    ) {

    /**
     * A null status is passed on as null; otherwise the API receives the status's toString() text.
     */
    suspend operator fun invoke(
        searchInput: String?,
        page: Int,
    ) = callApiClient.restAdapter.getVideoCalls(callId, page, status?.toString(), searchInput)
}
