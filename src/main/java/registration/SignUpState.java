package registration;

/**
 * State of the create-password screen (DefaultState, SuccessState), held in RegisterUserViewModel.uiState.
 */
public abstract class SignUpState {
}
