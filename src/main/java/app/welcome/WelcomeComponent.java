package app.welcome;

/**
 * Hilt entry point of the welcome screen. The activity-level component (ViewModelComponent)
 * implements it. It declares no members.
 */
public interface WelcomeComponent {
}
