@file:JvmMultifileClass
@file:JvmName("AppUtils")
package nz.co.dravonia.app.infrastructure.utils

import android.view.View
import androidx.compose.ui.platform.ComposeView

// Waits in src/pending: ComposeViewContent exists nowhere and nothing calls showComposeContent.
fun showComposeContent(view: ComposeView, flag: Boolean)
{
  // Each call replaces any content set earlier.
  view.visibility = View.VISIBLE
  view.setContent { ComposeViewContent(flag) }
}
