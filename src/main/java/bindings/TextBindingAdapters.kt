package bindings

import android.widget.TextView
import adapters.CursorUtil
import app.util2.IndexedItem

/** The text binding adapters the change-password binding (ForgotPasswordBinding2) calls. */
object TextBindingAdapters {

    /** Sets [text] only when it differs from what the view shows (CursorUtil.setText). */
    @JvmStatic
    fun setText(view: TextView, text: CharSequence?) = CursorUtil.setText(view, text)

    /**
     * Watches the view's text: after each edit [textChanged] copies it into the bound state, then [callback]'s
     * handler hears of the edit (so it reads the state with the edit in it).
     */
    @JvmStatic
    fun bindInput(view: TextView, callback: IndexedItem, textChanged: Runnable) =
        CursorUtil.setTextWatcher(view, null) {
            textChanged.run()
            callback.item.onTextChanged(callback.index, view.text)
        }
}
