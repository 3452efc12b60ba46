package nz.co.dravonia.app.infrastructure.utils

import android.widget.EditText

/**
 * Calls [callback] with the field's text after every change ([ViewUtils2.addTextChangedCallback]).
 */
fun EditText.addTextChangedCallback(callback: (String) -> Unit) {
  ViewUtils2.addTextChangedCallback(this, callback)
}
