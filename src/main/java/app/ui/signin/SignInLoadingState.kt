package app.ui.signin

/**
 * Initializer of SignInFragment's lazyOnLoad: the screen's loading flag as it stands on first
 * access, i.e. the view model's rememberMe that SignInPresenter.setLoading writes.
 */
class SignInLoadingState(private val fragment: SignInFragment) : () -> Boolean {

    override fun invoke(): Boolean = fragment.getSignInViewModel().rememberMe
}
