package profession;

/**
 * Outcome events of the profession form submission (ProfessionVerificationViewModel.events,
 * wrapped in a OneShotValue): LoadingState (saved, close), IdleState (failed, retry), ErrorState.
 */
public abstract class FormState {
}
