package app.consent.state

import android.content.res.Resources
import nz.co.dravonia.app.R

/**
 * One-shot event telling the screen that something failed; the screen shows the error's message
 * (nothing when [error] is null).
 */
data class ErrorEvent(@JvmField val error: Throwable? = null) : ForgotPasswordEvent() {
    /** The message a screen shows for it (the profile's refresh): the error's own, else the generic one. */
    fun getMessage(resources: Resources): String = error?.message ?: resources.getString(R.string.error_generic)
}
