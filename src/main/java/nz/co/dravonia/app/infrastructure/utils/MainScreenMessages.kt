package nz.co.dravonia.app.infrastructure.utils

import android.app.ActivityManager
import android.content.Context
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/** Shows [message] to the user as a long toast. */
fun showMessage(context: Context, message: String) {
  Toast.makeText(context, message, Toast.LENGTH_LONG).show()
}

/**
 * Whether a screen of [activityClass] is what the user sees. When [context] is itself such an
 * activity, that is whether it is started; otherwise whether an activity of that class is on top
 * of one of this app's tasks.
 */
fun isActivityVisible(context: Context, activityClass: Class<*>): Boolean {
  if (activityClass.isInstance(context) && context is LifecycleOwner) {
    return context.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
  }
  val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return false
  return manager.appTasks.any { it.taskInfo.topActivity?.className == activityClass.name }
}
