package navigation

import android.content.Intent
import android.os.Bundle

/**
 * The arguments for a fragment that an activity starts from its own launch intent: a copy of the
 * intent's extras, or null when it has none. A copy, so that extras the activity removes from its
 * intent later (as MainActivity does with the conversation id) stay in the fragment's arguments.
 */
fun argumentsFrom(intent: Intent): Bundle? = intent.extras?.let { Bundle(it) }
