package com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.capture

import com.ixsafen.android.sdk.capture.internal.util.IxsafenRectF
import io.reactivex.rxjava3.core.Observable

internal interface ActiveVideoCaptureViewModel {
    /**
     * Starts observing the view state.
     */
    fun initialize(
        previewBounds: IxsafenRectF,
    )

    /**
     * Starts the recording procedure in the background.
     */
    fun startRecording()

    /**
     * Finishes the recording.
     */
    fun finishRecording()

    /**
     * Completes the flow of this feature, i.e. upon reaching
     * a successful recording finished state.
     */
    fun completeFlow()

    /**
     * Callback triggered on the dismiss of the "Recording is too short" alert dialog.
     */
    fun onRecordingIsTooShortAlertDialogDismissed()

    /**
     * Callback triggered on the dismiss of the "Recording timed out" alert dialog.
     */
    fun onRecordingTimeoutAlertDialogDismissed()

    /**
     * Each getter returns a stream the view subscribes to; none of them takes a parameter to
     * filter by.
     */
    fun getViewState(): Observable<ViewState>

    fun getDetectedFace(): Observable<FaceAlignment>

    fun getFaceAlignmentFeedback(): Observable<String>

    fun getFaceAlignmentFeedbackAccessibility(): Observable<String>

    /**
     * Synchronous check, unlike the observable getters above, for callers that need an answer
     * immediately.
     */
    fun isCompletedState(): Boolean

    /**
     * Tracks the analytics event of this screen.
     */
    fun trackScreenAnalyticsEvent()

    /**
     * Stops recording procedure and frees up any resources still in use.
     */
    fun onStop()

    fun onDestroy()

    /**
     * The states the capture screen can be in. Only FaceDetectionImpossible carries data: the
     * message to show.
     */
    sealed interface ViewState {
        object FaceNotPresent : ViewState
        data class FaceDetectionImpossible(val message: String) : ViewState
        object FaceAlignment : ViewState
        object FaceAlignmentTimeout : ViewState
        object DelayStartRecording : ViewState
        object RecordingStarted : ViewState
        object RecordingIsTooShort : ViewState
        object RecordingTimeout : ViewState
        object DelayFinishRecording : ViewState
        object RecordingFinished : ViewState
        object Completed : ViewState
    }
}
