package app.welcome;

/**
 * Hilt entry point of the welcome flow (landing, sign in, sign up). The activity-level component
 * (ViewModelComponent) implements it. It declares no members.
 */
public interface WelcomeFlowComponent {
}
