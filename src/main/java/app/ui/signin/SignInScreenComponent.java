package app.ui.signin;

/**
 * Hilt entry point of the sign-in screen. The activity-level component (ViewModelComponent)
 * implements it. It declares no members.
 */
public interface SignInScreenComponent {
}
