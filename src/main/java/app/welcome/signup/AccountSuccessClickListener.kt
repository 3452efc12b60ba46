/*
 * Click handler on the account success screen whose name picks the behaviour: 0 logs a
 * welcome-screen analytics event with flow "signing_up" and action "skip", then calls
 * handleColleaguesAdded(0); any other value calls handleColleaguesAdded(0) without logging.
 */
package app.welcome.signup

import android.view.View
import androidx.core.os.bundleOf
import app.analytics.AnalyticsTracker
import nz.co.dravonia.app.infrastructure.utils.AnalyticsEvent
import nz.co.dravonia.app.infrastructure.utils.AnalyticsParam
import nz.co.dravonia.app.ui.welcome.signup.AccountSuccessFragment

class AccountSuccessClickListener(
  val fragment: AccountSuccessFragment,
  val name: Int,
) : View.OnClickListener {
  override fun onClick(view: View) {
    when (name) {
      0 -> {
        (fragment.analytics as AnalyticsTracker).logEvent(AnalyticsEvent.WELCOME_SCREEN_ACTION, bundleOf(AnalyticsParam.FLOW.id to "signing_up").apply { putString(AnalyticsParam.ACTION.id, "skip") })
        fragment.handleColleaguesAdded(0)
      }
      else -> fragment.handleColleaguesAdded(0)
    }
  }
}
