/*
 * One listener class serves two buttons, chosen by idx. 0 opens SignUpActivity through the
 * fragment's signUpLauncher, and any other value signs in with the view model's current fields.
 */
package app.ui.signin

import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import nz.co.dravonia.app.ui.welcome.signup.SignUpActivity

class WelcomeClickListener(
    private val signInFragment: SignInFragment,
    private val idx: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when(idx) {
            0 -> {
                val activity = signInFragment.requireActivity()
                signInFragment.signUpLauncher.launch(Intent(activity, SignUpActivity::class.java))
            }
            else -> {
                // signIn suspends, so it runs in lifecycleScope, which cancels it when the
                // fragment's lifecycle is destroyed.
                signInFragment.lifecycleScope.launch {
                    val presenter = signInFragment.getSignInViewModel()
                    signInFragment.presenter.signIn(
                        presenter.username,
                        presenter.password,
                    )
                }
            }
        }
    }
}
