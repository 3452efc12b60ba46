package patientfile

import nz.co.dravonia.app.ui.library.document.viewer.PatientFileViewerActivity

/**
 * Called by [PatientFileViewerFragment] just before it hands the file to the conversation picker.
 * The viewer closes as the file goes on to the picker, as the photo preview does when it forwards a
 * photo (it starts the picker and finishes); finishSafely only finishes once.
 */
fun PatientFileViewerActivity.onBeforeNavigate() {
    finishSafely()
}

/**
 * Called from the viewer's onPause. A load still running when the viewer leaves the foreground no
 * longer shows as loading: the flag is saved with the viewer's state right after onPause, and the
 * load itself runs in the fragment's lifecycle scope and ends with it, so a restored `true` would
 * keep a recreated viewer from ever loading its file (onViewCreated loads only when not loading).
 * A load that does finish still shows its file and clears the flag again.
 */
fun ProfilePresenter.pause() {
    if (isLoading) {
        setLoading(false)
    }
}
