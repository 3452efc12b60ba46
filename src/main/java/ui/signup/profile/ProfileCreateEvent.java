package ui.signup.profile;

/**
 * One-shot navigation event of the create-profile screen (NavigateToPassword, NavigateToCountryUnavailable).
 */
public abstract class ProfileCreateEvent {
}
