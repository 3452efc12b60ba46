/*
 * Turns one callback value into a navigation step, with the constructor's kind fixing both the
 * type the value is cast to and where it leads. Kinds 0 to 2 take a String id routed through
 * handleString, kind 3 takes a Uri to open for viewing, and every other kind takes an
 * ActivityResult. A value of the wrong type for the kind fails its cast with ClassCastException.
 */
package app.team.ui

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResult
import nz.co.dravonia.app.ui.team.TeamDetailsActivity
import nz.co.dravonia.app.ui.team.clockout.ClockOutActivity

class TeamDetailsHandler(private val activity: TeamDetailsActivity, private val kind: Int) :
  (Any?) -> Unit {
  override fun invoke(value: Any?) {
    when (kind) {
      0,
      1,
      2 -> {
        handleString(value as String)
      }
      3 -> {
        val uri = value as Uri
        // The navigator is resolved before the browser is opened
        activity.navigator
        val intent =
          Intent("android.intent.action.VIEW", uri).apply {
            putExtra("com.android.browser.application_id", activity.packageName)
          }
        // If no installed app can handle the view intent, the exception is caught and nothing is
        // opened.
        try {
          activity.startActivity(intent)
        } catch (exception: ActivityNotFoundException) {
          intent.toString()
        }
      }
      else -> {
        val result = value as ActivityResult
        // Any other result code leaves this screen open; on success, a missing team id extra
        // becomes an empty string.
        if (result.resultCode == Activity.RESULT_OK) {
          activity.finish()
          activity.navigator.openTeamDetails(
            activity,
            result.data?.getStringExtra("extra.team.id") ?: "",
            true,
            false,
          )
        }
      }
    }
  }

  /**
   * Kind 0 opens a conversation and kind 1 a contact; every other kind, including 2, starts the
   * clock-out screen.
   */
  fun handleString(value: String) {
    when (kind) {
      0 -> {
        activity.navigator.openConversation(activity, value, null, null, null)
      }
      1 -> {
        // A member row opens that member's contact details.
        activity.navigator.openContactDetails(activity, value, false)
      }
      else -> {
        activity.navigator
        activity.startActivity(ClockOutActivity.newIntent(activity, value))
      }
    }
  }
}
