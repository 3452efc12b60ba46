package adapters

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import androidx.databinding.adapters.TextViewBindingAdapter

/**
 * The text binding adapters the hand-written data-binding classes call (the part of the library's
 * TextViewBindingAdapter that the stand-in does not hold).
 */
object CursorUtil {

    /** Sets [text] only when it differs from what the view shows, so typing keeps its cursor. */
    @JvmStatic
    fun setText(view: TextView, text: CharSequence?) {
        TextViewBindingAdapter.setText(view, text)
    }

    /**
     * Watches the view's text: [before] (when given) sees every edit, and [textChanged] runs after
     * each edit so the binding can copy the text back into its bound state.
     */
    @JvmStatic
    fun setTextWatcher(view: TextView, before: TextWatcher?, textChanged: Runnable?) {
        view.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                before?.beforeTextChanged(s, start, count, after)
            }

            override fun onTextChanged(s: CharSequence?, start: Int, lengthBefore: Int, count: Int) {
                before?.onTextChanged(s, start, lengthBefore, count)
            }

            override fun afterTextChanged(s: Editable?) {
                before?.afterTextChanged(s)
                textChanged?.run()
            }
        })
    }
}
