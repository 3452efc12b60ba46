package ui.signup.profile;

/**
 * User event of the create-profile screen (NextSelected, ProfileTextChanged), handled by ProfileCreateViewModel.onUiEvent.
 */
public abstract class ProfileCreateUiEvent {
}
