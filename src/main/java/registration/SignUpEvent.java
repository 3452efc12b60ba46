package registration;

/**
 * User event of the create-password screen (CreateAccountSelectedEvent, PasswordTextChangedEvent), handled by RegisterUserViewModel.handleEvent.
 */
public abstract class SignUpEvent {
}
