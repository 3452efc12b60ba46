package profession;

/**
 * State of the profession verification form (ProfessionVerificationViewModel.state): FormSuccess
 * while the form is editable, LoadingEvent while a submission runs.
 */
public abstract class VerificationUiState {
}
