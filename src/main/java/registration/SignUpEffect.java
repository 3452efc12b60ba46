package registration;

/**
 * One-shot effect of the create-password screen (ErrorState, NavigateToWelcomeEffect), sent by RegisterUserViewModel.
 */
public abstract class SignUpEffect {
}
