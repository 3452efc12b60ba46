package app.audio

import call.model.VideoCallParticipant

/**
 * The video call screen's state (VideoCallViewModel.state): the call's participants, the ones
 * shown (at most six), the one in focus, and whether the call is loading, failed, ended or shown
 * in picture-in-picture.
 */
data class WorkspaceState(
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val participants: List<VideoCallParticipant> = emptyList(),
    val visibleParticipants: List<VideoCallParticipant> = emptyList(),
    val hasMultipleUsers: Boolean = false,
    val selectedParticipant: VideoCallParticipant? = null,
    val focusedParticipant: VideoCallParticipant? = null,
    val isInPipMode: Boolean = false,
    val isCallEnded: Boolean = false,
)
