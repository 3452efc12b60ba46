/*
 * Turns a numeric value into an Int and hands it, with text, to handleLinkClick; the adapter kinds
 * 0, 4 and 6 chosen here all cast the result to Uri before onChange.
 */
package app.team.ui

import androidx.compose.ui.text.AnnotatedString
import nz.co.dravonia.app.infrastructure.utils.handleLinkClick

class ValueDispatcher(
  private val kind: Int,
  private val text: AnnotatedString,
  private val onChange: (Any?) -> Unit,
) : (Any?) -> Unit {
  override fun invoke(value: Any?) {
    dispatch((value as Number).toInt())
  }

  fun dispatch(i: Int) {
    when (kind) {
      0 -> handleLinkClick(i, text, UriCallbackAdapter(0, onChange))
      1 -> handleLinkClick(i, text, UriCallbackAdapter(4, onChange))
      else -> handleLinkClick(i, text, UriCallbackAdapter(6, onChange))
    }
  }
}
