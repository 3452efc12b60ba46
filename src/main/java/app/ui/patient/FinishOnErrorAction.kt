package app.ui.patient

/**
 * OK of the dialog that reports a patient file that could not be loaded (PatientFileStateCoroutine;
 * the fragment's branch of the merged ActionRunner, kind 27). That dialog can't be cancelled, and OK
 * closes the screen, as the PDF editor's non-cancelable error dialog (showError with finish) does.
 */
internal class FinishOnErrorAction(
    private val fragment: PatientFileFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.requireActivity().finish()
    }
}
