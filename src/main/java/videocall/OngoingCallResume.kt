package videocall

/**
 * The activity's ongoing-call check in the member form the call coroutines use: success when no
 * call is ongoing, otherwise the user's answer to the join confirmation
 * (VideoCallBaseActivity.findAndResumeOngoingCall).
 */
internal suspend fun VideoCallBaseActivity.findAndResumeOngoingCall(): Result<Unit> =
    VideoCallBaseActivity.findAndResumeOngoingCall(this)
