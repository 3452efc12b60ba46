/*
 * Handles the sign-up find-colleagues button: logs an analytics event, then opens app settings
 * when isPermissionDenied is true and otherwise requests permissions.
 */
package app.contacts2

import android.view.View
import androidx.core.os.bundleOf
import nz.co.dravonia.app.infrastructure.utils.AnalyticsEvent
import nz.co.dravonia.app.infrastructure.utils.AnalyticsParam

class SignUpClickListener(
  val fragment: InviteContactsFragment,
  val isPermissionDenied: Boolean
) : View.OnClickListener {
  override fun onClick(v: View?) {
    // The event is logged before either permission action runs.
    fragment.analytics.logEvent(
      AnalyticsEvent.WELCOME_SCREEN_ACTION, bundleOf(
        AnalyticsParam.FLOW.id to "signing_up",
        AnalyticsParam.ACTION.id to "find_colleagues"
      )
    )
    if (isPermissionDenied) {
      fragment.permissionRequester.openAppSettings()
    } else {
      fragment.permissionRequester.requestPermissions()
    }
  }
}
