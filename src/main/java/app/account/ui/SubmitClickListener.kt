package app.account.ui

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/** The change-password form's submit (the R8-merged `OnClickDispatcher` kind 14): runs the presenter's submit on the screen's scope. */
class SubmitClickListener(private val fragment: PasswordFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.lifecycleScope.launch { ViewSubmitContinuation(fragment) }
    }
}
