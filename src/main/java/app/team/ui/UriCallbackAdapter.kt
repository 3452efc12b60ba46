/*
 * Casts the value by kind (String for 1 to 3, Boolean for 5, Uri otherwise) and passes it
 * unchanged to callback.
 */
package app.team.ui

import android.net.Uri

class UriCallbackAdapter(private val kind: Int, private val callback: (Any?) -> Unit) :
  (Any?) -> Unit {
  override fun invoke(value: Any?) {
    when (kind) {
      1,
      2,
      3 -> handleString(value as String)
      5 -> callback(value as Boolean)
      else -> handleUri(value as Uri)
    }
  }

  fun handleUri(uri: Uri) {
    callback(uri)
  }

  fun handleString(value: String) {
    callback(value)
  }
}
