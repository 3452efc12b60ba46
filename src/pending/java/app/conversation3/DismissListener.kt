/*
 * Reports a popup dismissal as a false result for requestCode, sent from a coroutine in the
 * fragment's lifecycle scope.
 */
package app.conversation3

import android.widget.PopupWindow
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class DismissListener(val owner: BaseConversationFragment, val requestCode: Int) : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        owner.lifecycleScope.launch { owner.showPopupResult(requestCode, false) }
    }
}
