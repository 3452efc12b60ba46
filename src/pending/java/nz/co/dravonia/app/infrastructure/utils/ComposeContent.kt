@file:JvmMultifileClass
@file:JvmName("AppUtils")
package nz.co.dravonia.app.infrastructure.utils

import android.view.View
import androidx.compose.ui.platform.ComposeView

/**
 * Shows the connection status banner (ConnectionStatusScreen, through ThemedContentRenderer mode 0)
 * in composeView; the callers (BaseConversationFragment, SearchFragment, ConnectionsFragment,
 * SecureLibraryFragment) pass their connectionStatusBanner view.
 */
fun showComposeView(composeView: ComposeView, showOnboardingButton: Boolean)
{
  // Each call replaces any content set earlier.
  composeView.visibility = View.VISIBLE
  composeView.setContent { ThemedContentRenderer(showOnboardingButton, 0).render() }
}
