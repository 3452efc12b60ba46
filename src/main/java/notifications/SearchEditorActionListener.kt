package notifications

import android.app.Activity
import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import app.chat.externalchat.SearchViewModel

/**
 * The notification log's search field: the keyboard's action searches the log for the typed text
 * and hides the keyboard.
 */
class SearchEditorActionListener(
    private val viewModel: SearchViewModel,
    private val activity: Activity,
) : TextView.OnEditorActionListener {

    override fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        viewModel.search(view.text.toString())
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
        return true
    }
}
