package app.ui.signin;

/**
 * The sign-in screen SignInPresenter drives (SignInFragment).
 */
public interface SignInView {
}
