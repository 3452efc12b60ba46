package app.ui.signin

import android.view.ViewTreeObserver

/**
 * The sign-in screen's global layout listener (attached in onResume, removed in onPause): on each
 * layout pass it records the height the fragment's view was laid out at in [SignInFragment.layoutHeight].
 */
class SignInLayoutListener(private val fragment: SignInFragment) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        val view = fragment.view ?: return
        fragment.layoutHeight = view.height
    }
}
