package ui.signup.profile;

/**
 * State of the create-profile screen (Success, Error), held in ProfileCreateViewModel.stateLiveData.
 */
public abstract class ProfileCreateState {
}
